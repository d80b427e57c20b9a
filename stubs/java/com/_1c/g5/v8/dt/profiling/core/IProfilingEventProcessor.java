// Stand-in for the IDE's profiling service type.
package com._1c.g5.v8.dt.profiling.core;

import com._1c.g5.v8.dt.debug.model.dbgui.commands.DBGUIExtCmdInfoMeasure;

public interface IProfilingEventProcessor
{
	void handleProfilingResult(DBGUIExtCmdInfoMeasure info);
}
