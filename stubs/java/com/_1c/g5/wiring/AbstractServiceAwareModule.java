// Stand-in for the IDE's Guice module that can bind OSGi services.
package com._1c.g5.wiring;

import com.google.inject.Binder;
import com.google.inject.Module;
import com.google.inject.Provider;

import org.osgi.framework.BundleContext;

public abstract class AbstractServiceAwareModule
	implements Module
{
	private final BundleContext context;
	private Binder binder;

	protected AbstractServiceAwareModule(BundleContext context)
	{
		this.context = context;
	}

	@Override
	public void configure(Binder binder)
	{
		this.binder = binder;
		doConfigure();
	}

	protected abstract void doConfigure();

	protected void install(Module module)
	{
		binder.install(module);
	}

	protected <T> BindingBuilder<T> bind(Class<T> type)
	{
		return new BindingBuilder<>(type);
	}

	protected final class BindingBuilder<T>
	{
		private final Class<T> type;

		private BindingBuilder(Class<T> type)
		{
			this.type = type;
		}

		public void to(Class<? extends T> implementation)
		{
			binder.bind(type).to(implementation);
		}

		public void toService()
		{
			binder.bind(type).toProvider((Provider<T>)() -> context.getService(context.getServiceReference(type)));
		}
	}
}
