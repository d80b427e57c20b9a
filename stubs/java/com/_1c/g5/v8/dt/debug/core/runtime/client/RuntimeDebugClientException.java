// Stand-in for the IDE's debug client error.
package com._1c.g5.v8.dt.debug.core.runtime.client;

public class RuntimeDebugClientException
	extends Exception
{
	public RuntimeDebugClientException(String message)
	{
		super(message);
	}
}
