/*
 * Holds localized message strings for the profiling debug target, and NLS fills each public static
 * field from the messages bundle when the class is loaded.
 */
package com._1c.g5.v8.dt.debug.profiling;

import org.eclipse.osgi.util.NLS;

final class Messages
	extends NLS
{
	private static final String BUNDLE_NAME = "com._1c.g5.v8.dt.debug.profiling.messages"; //$NON-NLS-1$
	public static String ProfilingRuntimeDebugClientTarget_Debug_client_was_not_terminated_properly;
	public static String ProfilingRuntimeDebugClientTarget_Failed_to_disconnect_from_1C_Enterprise_debug_server;
	
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages()
	{
	}
}
