/*
 * Dispatches runtime events. Commands carrying measure results go to the injected profiling event
 * processor, and every other unspecified event goes to the base job.
 */
package com._1c.g5.v8.dt.debug.profiling;

import com._1c.g5.v8.dt.debug.model.dbgui.commands.DBGUIExtCmdInfoBase;
import com._1c.g5.v8.dt.debug.model.dbgui.commands.DBGUIExtCmdInfoMeasure;
import com._1c.g5.v8.dt.debug.model.dbgui.commands.DBGUIExtCmds;
import com._1c.g5.v8.dt.internal.debug.core.model.RuntimeEventDispatchJob;
import com._1c.g5.v8.dt.profiling.core.IProfilingEventProcessor;
import com.google.inject.Inject;

import org.eclipse.debug.core.DebugException;

/**
 * Profiling job to dispatch a 1C:Enterprise runtime events.
 */
public class ProfilingRuntimeEventDispatchJob
	extends RuntimeEventDispatchJob
{

	/**
	 * The field is injected, so it stays null unless the job is created or injected by Guice.
	 */
	@Inject
	private IProfilingEventProcessor profilingEventProcessor;

	@Override
	protected void processUnspecifiedEvent(DBGUIExtCmdInfoBase info) throws DebugException
	{
		if (info.getCmdID().equals(DBGUIExtCmds.MEASURE_RESULT_PROCESSING))
		{
			// The cast relies on commands with this id being sent as DBGUIExtCmdInfoMeasure, and
			// any other type throws ClassCastException.
			processMeasureResultsEvent((DBGUIExtCmdInfoMeasure)info);
		}
		else
		{
			super.processUnspecifiedEvent(info);
		}
	}

	private void processMeasureResultsEvent(DBGUIExtCmdInfoMeasure info)
	{
		profilingEventProcessor.handleProfilingResult(info);
	}

}
