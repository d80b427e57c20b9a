// Does the IDE's part: one profiled debug session of the command that the arguments name.
package stubs;

import com._1c.g5.v8.dt.debug.core.model.IRuntimeDebugClientTargetFactory;
import com._1c.g5.v8.dt.debug.model.base.data.BSLModuleIdInternal;
import com._1c.g5.v8.dt.debug.model.dbgui.commands.*;
import com._1c.g5.v8.dt.debug.profiling.ProfilingDependenciesModule;
import com._1c.g5.v8.dt.debug.profiling.ProfilingRuntimeDebugClientTarget;
import com._1c.g5.v8.dt.internal.debug.core.model.RuntimeEventDispatchJob;
import com._1c.g5.v8.dt.metadata.mdclass.ScriptVariant;
import com._1c.g5.v8.dt.profiling.core.IProfilingEventProcessor;
import com.google.inject.Guice;

import java.util.UUID;

import org.osgi.framework.launch.Framework;

public class ProfilingExample
{
	public static void main(String[] args) throws Exception
	{
		var context = EclipseHost.start();
		context.registerService(IProfilingEventProcessor.class,
			info -> System.out.println("Service got " + info.getCmdID()), null);
		var process = EclipseHost.launch("Configuration", args);
		var target = (ProfilingRuntimeDebugClientTarget)Guice.createInjector(new ProfilingDependenciesModule())
			.getInstance(IRuntimeDebugClientTargetFactory.class).create(process.getLaunch(), process, ScriptVariant.ENGLISH);
		target.toggleProfiling(UUID.randomUUID());
		var dispatcher = (RuntimeEventDispatchJob)target.getRuntimeEventDispatcher();
		dispatcher.dispatch(new DBGUIExtCmdInfoBase(DBGUIExtCmds.TARGET_STARTED));
		dispatcher.dispatch(new DBGUIExtCmdInfoMeasure());
		System.out.println("Project: " + target.getProfiledProject(new BSLModuleIdInternal()));
		target.terminate();
		System.out.println("Terminated: " + target.isTerminated());
		process.terminate();
		var framework = (Framework)context.getBundle();
		framework.stop();
		framework.waitForStop(0);
	}
}
