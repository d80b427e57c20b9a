// Stand-in for the IDE's debug target factory.
package com._1c.g5.v8.dt.debug.core.model;

import com._1c.g5.v8.dt.metadata.mdclass.ScriptVariant;

import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.IProcess;

public interface IRuntimeDebugClientTargetFactory
{
	IRuntimeDebugClientTarget create(ILaunch launch, IProcess process, ScriptVariant modulesLanguage);
}
