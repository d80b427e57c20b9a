// Stand-in for the IDE's client of the 1C:Enterprise debug server, which is not rebuilt here.
package com._1c.g5.v8.dt.debug.core.runtime.client;

import java.util.UUID;

public class RuntimeDebugClient
{
	private boolean attached = true;
	private UUID profilingSessionId;

	public void toggleProfiling(UUID sessionId) throws RuntimeDebugClientException
	{
		if (!attached)
		{
			throw new RuntimeDebugClientException("Not attached");
		}
		profilingSessionId = sessionId;
	}

	public boolean disconnect() throws RuntimeDebugClientException
	{
		boolean wasAttached = attached;
		attached = false;
		return wasAttached;
	}
}
