/*
 * Returns how long a profiling target waits before terminating, read from the debug core instance
 * preferences. If the key is missing, it writes the default of 3000, flushes it, and returns it.
 */
package com._1c.g5.v8.dt.debug.profiling;

import com._1c.g5.v8.dt.internal.debug.core.DebugCorePlugin;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.osgi.service.prefs.BackingStoreException;

/**
 * Default performs simple read and write operations for profiling preferences.
 */
public final class ProfilingPreferencesReader
{
	private static final String PRETERMINATE_DELAY = "preterminateDelay"; //$NON-NLS-1$

	private static final int DEFAULT_DELAY = 3000;
	
	private ProfilingPreferencesReader()
	{
		// do nothing
	}

	/**
	 * Gets default profile preterminate delay preferences value.
	 */
	public static int getDelay()
	{
		IEclipsePreferences preferences = InstanceScope.INSTANCE.getNode("com._1c.g5.v8.dt.debug.core"); //$NON-NLS-1$
		try
		{
			// The check uses get with null instead of getInt, so a missing key can be told apart
			// from a stored value and written once.
			if (preferences.get(PRETERMINATE_DELAY, null) == null)
			{
				preferences.putInt(PRETERMINATE_DELAY, DEFAULT_DELAY);
				preferences.flush();
				return DEFAULT_DELAY;
			}
		}
		catch (BackingStoreException e)
		{
			// If the flush fails, the value already put in memory is still read below, so the
			// caller still gets 3000.
			DebugCorePlugin.log(DebugCorePlugin.createErrorStatus("Error while initializing default preferences", e)); //$NON-NLS-1$
		}

		return preferences.getInt(PRETERMINATE_DELAY, DEFAULT_DELAY);
	}
}
