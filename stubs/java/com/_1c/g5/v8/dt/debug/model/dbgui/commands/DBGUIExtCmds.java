// Stand-in for the IDE's runtime event commands.
package com._1c.g5.v8.dt.debug.model.dbgui.commands;

public enum DBGUIExtCmds
{
	MEASURE_RESULT_PROCESSING, TARGET_STARTED
}
