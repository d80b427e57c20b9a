// Stand-in for the IDE's debug target type.
package com._1c.g5.v8.dt.debug.core.model;

import org.eclipse.debug.core.DebugException;

public interface IRuntimeDebugClientTarget
{
	boolean isTerminated();

	void terminate() throws DebugException;
}
