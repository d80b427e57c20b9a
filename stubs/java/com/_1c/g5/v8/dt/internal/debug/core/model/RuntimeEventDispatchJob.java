// Stand-in for the IDE's job that dispatches the runtime's events.
package com._1c.g5.v8.dt.internal.debug.core.model;

import com._1c.g5.v8.dt.debug.core.model.IRuntimeEventDispatcher;
import com._1c.g5.v8.dt.debug.model.dbgui.commands.DBGUIExtCmdInfoBase;
import com._1c.g5.v8.dt.internal.debug.core.DebugCorePlugin;

import org.eclipse.debug.core.DebugException;

public class RuntimeEventDispatchJob
	implements IRuntimeEventDispatcher
{
	private volatile boolean stopped;

	public void dispatch(DBGUIExtCmdInfoBase info) throws DebugException
	{
		if (!stopped)
		{
			processUnspecifiedEvent(info);
		}
	}

	protected void processUnspecifiedEvent(DBGUIExtCmdInfoBase info) throws DebugException
	{
		DebugCorePlugin.trace("/trace/events", "Unspecified event " + info.getCmdID(), null);
	}

	@Override
	public void stop()
	{
		stopped = true;
	}
}
