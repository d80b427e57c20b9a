// Stand-in for the IDE's debug core plug-in: logs to standard error, traces to standard output.
package com._1c.g5.v8.dt.internal.debug.core;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.DebugException;

public final class DebugCorePlugin
{
	public static void log(IStatus status)
	{
		System.err.println(status);
	}

	public static void logError(String message, Throwable e)
	{
		log(createErrorStatus(message, e));
	}

	public static IStatus createErrorStatus(String message, Throwable e)
	{
		return new Status(IStatus.ERROR, "com._1c.g5.v8.dt.debug.core", message, e);
	}

	public static DebugException createDebugException(String message, Throwable e)
	{
		return new DebugException(createErrorStatus(message, e));
	}

	public static DebugException createDebugException(Throwable e)
	{
		return createDebugException(e.getMessage(), e);
	}

	public static void trace(String option, String message, Throwable e)
	{
		System.out.println(option + ": " + message + (e == null ? "" : ": " + e));
	}
}
