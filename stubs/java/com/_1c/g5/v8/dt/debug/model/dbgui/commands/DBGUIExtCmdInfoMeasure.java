// Stand-in for the IDE's measure result event.
package com._1c.g5.v8.dt.debug.model.dbgui.commands;

public class DBGUIExtCmdInfoMeasure
	extends DBGUIExtCmdInfoBase
{
	public DBGUIExtCmdInfoMeasure()
	{
		super(DBGUIExtCmds.MEASURE_RESULT_PROCESSING);
	}
}
