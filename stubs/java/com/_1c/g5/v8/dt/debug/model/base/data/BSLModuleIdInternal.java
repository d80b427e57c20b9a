// Stand-in for the IDE's module id.
package com._1c.g5.v8.dt.debug.model.base.data;

public class BSLModuleIdInternal
{
}
