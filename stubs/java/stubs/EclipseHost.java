// Stand-in for the IDE's Eclipse runtime: a real Equinox framework with the core plug-ins started.
package stubs;

import com._1c.g5.v8.dt.internal.debug.core.model.RuntimeDebugClientTarget;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.Optional;
import java.util.ServiceLoader;

import org.eclipse.core.internal.runtime.PlatformActivator;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.debug.core.ILaunch;
import org.eclipse.debug.core.model.IProcess;
import org.eclipse.debug.core.model.RuntimeProcess;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.connect.FrameworkUtilHelper;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

public class EclipseHost
	implements FrameworkUtilHelper
{
	private static Framework framework;

	public static synchronized BundleContext start() throws Exception
	{
		if (framework == null)
		{
			framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(
				Map.of("osgi.instance.area", "target/workspace", "osgi.configuration.area", "target/configuration",
					"osgi.framework.activeThreadType", "none"));
			framework.start();
			for (BundleActivator activator : new BundleActivator[] { new org.eclipse.core.internal.runtime.Activator(),
				new org.eclipse.core.internal.preferences.Activator(), new PlatformActivator(), new ResourcesPlugin() })
			{
				activator.start(framework.getBundleContext());
			}
		}
		return framework.getBundleContext();
	}

	public static IProcess launch(String project, String... command) throws IOException
	{
		ILaunch launch = (ILaunch)Proxy.newProxyInstance(ILaunch.class.getClassLoader(), new Class<?>[] { ILaunch.class },
			(proxy, method, args) -> null);
		return new RuntimeProcess(launch, new ProcessBuilder(command).start(), command[0],
			Map.of(RuntimeDebugClientTarget.PROJECT_NAME, project));
	}

	@Override
	public Optional<Bundle> getBundle(Class<?> classFromBundle)
	{
		// Any class maps to the system bundle here, whereas OSGi expects the bundle that loaded
		// the given class, or empty for a class outside any bundle.
		return Optional.ofNullable(framework);
	}
}
