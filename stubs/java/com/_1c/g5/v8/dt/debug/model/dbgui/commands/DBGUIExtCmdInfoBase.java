// Stand-in for the IDE's runtime event.
package com._1c.g5.v8.dt.debug.model.dbgui.commands;

public class DBGUIExtCmdInfoBase
{
	private final DBGUIExtCmds cmdID;

	public DBGUIExtCmdInfoBase(DBGUIExtCmds cmdID)
	{
		this.cmdID = cmdID;
	}

	public DBGUIExtCmds getCmdID()
	{
		return cmdID;
	}
}
