/*
 * Sets up Guice wiring for profiling. The profiling event processor is bound as a service, and
 * runtime event dispatching goes to the profiling dispatch job. An assisted-inject factory builds
 * ProfilingRuntimeDebugClientTarget whenever an IRuntimeDebugClientTarget is requested.
 */
package com._1c.g5.v8.dt.debug.profiling;

import com._1c.g5.v8.dt.debug.core.model.IRuntimeDebugClientTarget;
import com._1c.g5.v8.dt.debug.core.model.IRuntimeDebugClientTargetFactory;
import com._1c.g5.v8.dt.debug.core.model.IRuntimeEventDispatcher;
import com._1c.g5.v8.dt.profiling.core.IProfilingEventProcessor;
import com._1c.g5.wiring.AbstractServiceAwareModule;
import com.google.inject.assistedinject.FactoryModuleBuilder;

import org.osgi.framework.FrameworkUtil;

/**
 * Dependencies module for profiling.
 */
public class ProfilingDependenciesModule
	extends AbstractServiceAwareModule
{

	/**
	 * Default constructor.
	 */
	public ProfilingDependenciesModule()
	{
		// The base module receives this bundle's context, which it needs to resolve bindings
		// declared with toService().
		super(FrameworkUtil.getBundle(ProfilingDependenciesModule.class).getBundleContext());
	}

	/*(non-Javadoc)
	 * @see com._1c.g5.wiring.AbstractServiceAwareModule#doConfigure()
	 */
	@Override
	protected void doConfigure()
	{
		bind(IProfilingEventProcessor.class).toService();
		bind(IRuntimeEventDispatcher.class).to(ProfilingRuntimeEventDispatchJob.class);

		// Arguments passed to the factory's create method fill the @Assisted constructor
		// parameters, and the injector supplies everything else.
		install(new FactoryModuleBuilder()
			.implement(IRuntimeDebugClientTarget.class, ProfilingRuntimeDebugClientTarget.class)
			.build(IRuntimeDebugClientTargetFactory.class));
	}
}
