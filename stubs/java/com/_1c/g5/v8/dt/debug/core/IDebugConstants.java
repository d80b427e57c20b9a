// Stand-in for the IDE's debug constants.
package com._1c.g5.v8.dt.debug.core;

import java.util.UUID;

public interface IDebugConstants
{
	UUID NULL_UUID = new UUID(0, 0);
}
