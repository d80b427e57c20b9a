// Stand-in for the IDE's runtime event dispatcher type.
package com._1c.g5.v8.dt.debug.core.model;

public interface IRuntimeEventDispatcher
{
	void stop();
}
