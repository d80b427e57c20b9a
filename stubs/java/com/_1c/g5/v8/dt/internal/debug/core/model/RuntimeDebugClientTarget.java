// Stand-in for the IDE's debug target of the 1C:Enterprise runtime.
package com._1c.g5.v8.dt.internal.debug.core.model;

import com._1c.g5.v8.dt.debug.core.model.IRuntimeDebugClientTarget;
import com._1c.g5.v8.dt.debug.core.model.IRuntimeEventDispatcher;
import com._1c.g5.v8.dt.debug.core.runtime.client.RuntimeDebugClient;
import com._1c.g5.v8.dt.debug.model.base.data.BSLModuleIdInternal;
import com._1c.g5.v8.dt.metadata.mdclass.ScriptVariant;
import com.google.inject.Inject;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.IProcess;

public abstract class RuntimeDebugClientTarget
	implements IRuntimeDebugClientTarget
{
	public static final String PROJECT_NAME = "projectName";

	private final IProcess process;
	private final RuntimeDebugClient runtimeDebugClient = new RuntimeDebugClient();
	@Inject
	private IRuntimeEventDispatcher runtimeEventDispatcher;
	private volatile boolean terminated;

	protected RuntimeDebugClientTarget(ILaunch launch, IProcess process, ScriptVariant modulesLanguage)
	{
		this.process = process;
	}

	public RuntimeDebugClient getRuntimeDebugClient()
	{
		return runtimeDebugClient;
	}

	public IRuntimeEventDispatcher getRuntimeEventDispatcher()
	{
		return runtimeEventDispatcher;
	}

	public IProcess getProcess()
	{
		return process;
	}

	@Override
	public boolean isTerminated()
	{
		return terminated;
	}

	protected boolean checkTerminating()
	{
		return !terminated;
	}

	protected void firePreTerminateEvent()
	{
		// no listeners here
	}

	protected void dispose()
	{
		terminated = true;
	}

	protected IProject getProject(BSLModuleIdInternal moduleId)
	{
		return ResourcesPlugin.getWorkspace().getRoot().getProject(process.getAttribute(PROJECT_NAME));
	}
}
