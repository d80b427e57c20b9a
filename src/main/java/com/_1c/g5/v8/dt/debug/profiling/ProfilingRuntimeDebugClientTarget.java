/*
 * Provides a debug target that can switch profiling on or off for a runtime session. While
 * profiling is on, terminate waits a preference-based delay before it stops the event dispatcher,
 * so the dispatcher keeps running during that wait. It then disconnects from a live process and
 * always disposes.
 */
package com._1c.g5.v8.dt.debug.profiling;

import com._1c.g5.v8.dt.debug.core.IDebugConstants;
import com._1c.g5.v8.dt.debug.core.runtime.client.RuntimeDebugClientException;
import com._1c.g5.v8.dt.debug.model.base.data.BSLModuleIdInternal;
import com._1c.g5.v8.dt.internal.debug.core.DebugCorePlugin;
import com._1c.g5.v8.dt.internal.debug.core.model.RuntimeDebugClientTarget;
import com._1c.g5.v8.dt.metadata.mdclass.ScriptVariant;
import com._1c.g5.v8.dt.profiling.core.IProfileTarget;
import com.google.common.util.concurrent.Uninterruptibles;
import com.google.inject.assistedinject.Assisted;
import com.google.inject.assistedinject.AssistedInject;

import java.text.MessageFormat;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.IProcess;

/**
 * The impl. of a debug target for the model '1C:Enterprise Debugging Runtime'. 
 */
public class ProfilingRuntimeDebugClientTarget
	extends RuntimeDebugClientTarget
	implements IProfileTarget
{
	/**
	 * This flag is set by toggleProfiling: true after any session id other than NULL_UUID, and
	 * false after NULL_UUID.
	 */
	private boolean isProfiling = false;
	/**
	 * The delay is read once per target at construction, so later preference changes do not affect
	 * existing targets.
	 */
	private int delay = ProfilingPreferencesReader.getDelay();
		
	@AssistedInject
	public ProfilingRuntimeDebugClientTarget(@Assisted ILaunch launch, @Assisted IProcess process,
			@Assisted ScriptVariant modulesLanguage)
	{
		super(launch, process, modulesLanguage);
	}
	
	@Override
	public boolean canProfile()
	{
		return !isTerminated();
	}

	@Override
	public void toggleProfiling(UUID sessionId) throws DebugException
	{
		try
		{
			getRuntimeDebugClient().toggleProfiling(sessionId);
			// The flag changes only after the client call succeeds, so a failed toggle leaves it
			// as it was.
			isProfiling = !IDebugConstants.NULL_UUID.equals(sessionId);
		}
		catch (RuntimeDebugClientException e)
		{
			throw DebugCorePlugin.createDebugException(e);
		}
	}

	@Override
	public void terminate() throws DebugException
	{
		// When checkTerminating returns false, nothing below runs: no pre-terminate event, no
		// delay, and no dispose.
		if (!checkTerminating())
		{
			return;
		}
		
		firePreTerminateEvent();
		if (isProfiling)
		{
			// This blocks the calling thread for the whole delay, 3000 ms by default, even if the
			// thread is interrupted. Guava restores the interrupt status afterwards.
			Uninterruptibles.sleepUninterruptibly(delay, TimeUnit.MILLISECONDS);
		}
		
		if (getRuntimeEventDispatcher() != null)
		{
			getRuntimeEventDispatcher().stop();
		}

		try
		{
			// A process that has already ended is not disconnected, but dispose still runs from
			// the finally block.
			if (!getProcess().isTerminated())
			{
				try
				{
					// Attempt to nicely disconnect debugger
					if (!getRuntimeDebugClient().disconnect())
					{
						// This DebugException is not a RuntimeDebugClientException, so the catch
						// below skips it and it propagates after dispose.
						throw DebugCorePlugin.createDebugException(
								Messages.ProfilingRuntimeDebugClientTarget_Failed_to_disconnect_from_1C_Enterprise_debug_server,
								null);
					}
				}
				catch (RuntimeDebugClientException e)
				{
					// Process state is checked again because the process may have ended during the
					// disconnect attempt, and only in that case is the failure reduced to a trace.
					if (!getProcess().isTerminated())
					{
						// Debug process is alive, rethrow exception
						DebugCorePlugin.logError(
								Messages.ProfilingRuntimeDebugClientTarget_Failed_to_disconnect_from_1C_Enterprise_debug_server,
								e);
						throw DebugCorePlugin.createDebugException(
								Messages.ProfilingRuntimeDebugClientTarget_Debug_client_was_not_terminated_properly,
								e);
					}
					else
					{
						// The process terminated while we were trying to disconnect it, just trace it
						DebugCorePlugin.trace("/trace/model", //$NON-NLS-1$
								MessageFormat.format("Debug target has terminated while we were disconnecting from it: {0}", //$NON-NLS-1$
										getProcess().getLabel()),
								e);
					}
				}
			}
		}
		finally
		{
			// Dispose runs on every path past the terminating check, including when an exception
			// is thrown.
			dispose();
		}
	}

	@Override
	public IProject getProfiledProject(BSLModuleIdInternal moduleId) throws CoreException
	{
		return getProject(moduleId);
	}

}
