/*
 * Checks a profiling debug target that Guice builds from ProfilingDependenciesModule. setUp starts
 * the shared OSGi host, registers a collector as the IProfilingEventProcessor service, and
 * launches a real process tagged with project "Configuration"; tearDown undoes both. The tests
 * cover four things: measure events reaching the service until termination, a pre-termination
 * delay applied only while profiling is on, termination failing when disconnect is refused, and
 * the 3000 ms default delay.
 */
package com._1c.g5.v8.dt.debug.profiling;

import static org.junit.Assert.*;

import com._1c.g5.v8.dt.debug.core.IDebugConstants;
import com._1c.g5.v8.dt.debug.core.model.IRuntimeDebugClientTargetFactory;
import com._1c.g5.v8.dt.debug.model.base.data.BSLModuleIdInternal;
import com._1c.g5.v8.dt.debug.model.dbgui.commands.*;
import com._1c.g5.v8.dt.internal.debug.core.model.RuntimeEventDispatchJob;
import com._1c.g5.v8.dt.metadata.mdclass.ScriptVariant;
import com._1c.g5.v8.dt.profiling.core.IProfilingEventProcessor;
import com.google.inject.Guice;

import java.util.*;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.debug.core.DebugException;
import org.eclipse.debug.core.model.IProcess;
import org.junit.*;
import org.osgi.framework.ServiceRegistration;

import stubs.EclipseHost;

public class ProfilingTest
{
	private final List<DBGUIExtCmdInfoMeasure> results = new ArrayList<>();
	private ServiceRegistration<?> registration;
	private IProcess process;

	@Before
	public void setUp() throws Exception
	{
		// handleProfilingResult is adapted to results.add, so each measure the service receives
		// lands in results; the host framework is static and shared, so the registration must be
		// dropped in tearDown or collectors pile up across tests.
		registration = EclipseHost.start().registerService(IProfilingEventProcessor.class, results::add, null);
		// The sleep gives the target a live OS process, and "Configuration" becomes its project
		// attribute, which getProfiledProject later resolves by name.
		process = EclipseHost.launch("Configuration", "sleep", "30");
	}

	@After
	public void tearDown() throws Exception
	{
		registration.unregister();
		process.terminate();
	}

	private ProfilingRuntimeDebugClientTarget newTarget()
	{
		// The cast throws ClassCastException unless the module's factory creates a
		// ProfilingRuntimeDebugClientTarget.
		return (ProfilingRuntimeDebugClientTarget)Guice.createInjector(new ProfilingDependenciesModule())
			.getInstance(IRuntimeDebugClientTargetFactory.class).create(process.getLaunch(), process, ScriptVariant.ENGLISH);
	}

	@Test
	public void measureEventsReachProcessorUntilTerminated() throws Exception
	{
		var target = newTarget();
		var dispatcher = (RuntimeEventDispatchJob)target.getRuntimeEventDispatcher();
		var measure = new DBGUIExtCmdInfoMeasure();
		// A non-measure event goes first, so the single-element assertion also shows such events
		// never reach the service.
		dispatcher.dispatch(new DBGUIExtCmdInfoBase(DBGUIExtCmds.TARGET_STARTED));
		dispatcher.dispatch(measure);
		target.terminate();
		// The same measure is dispatched again after terminate, and the assertion expects it to be
		// dropped.
		dispatcher.dispatch(measure);
		assertEquals(List.of(measure), results);
		assertEquals("Configuration", target.getProfiledProject(new BSLModuleIdInternal()).getName());
	}

	@Test
	public void terminationWaitsOnlyWhileProfiling() throws Exception
	{
		// The preference lives in the shared instance scope, so the value set here stays in place
		// until delayDefaultsToStoredThreeSeconds removes it.
		InstanceScope.INSTANCE.getNode("com._1c.g5.v8.dt.debug.core").putInt("preterminateDelay", 1000);
		var profiled = newTarget();
		profiled.toggleProfiling(UUID.randomUUID());
		long start = System.currentTimeMillis();
		profiled.terminate();
		assertTrue(System.currentTimeMillis() - start >= 1000);
		assertFalse(profiled.canProfile());
		var stopped = newTarget();
		stopped.toggleProfiling(UUID.randomUUID());
		// NULL_UUID switches profiling off again, so this target is expected to terminate without
		// the 1000 ms wait.
		stopped.toggleProfiling(IDebugConstants.NULL_UUID);
		start = System.currentTimeMillis();
		stopped.terminate();
		assertTrue(System.currentTimeMillis() - start < 1000);
	}

	@Test
	public void refusedDisconnectFailsTerminationButDisposes() throws Exception
	{
		var target = newTarget();
		// The stub client's first disconnect returns true and leaves it detached, so the
		// disconnect that terminate makes later returns false.
		target.getRuntimeDebugClient().disconnect();
		var e = assertThrows(DebugException.class, target::terminate);
		assertEquals("Failed to disconnect from 1C:Enterprise debug server", e.getMessage());
		assertTrue(target.isTerminated());
	}

	@Test
	public void delayDefaultsToStoredThreeSeconds()
	{
		var node = InstanceScope.INSTANCE.getNode("com._1c.g5.v8.dt.debug.core");
		node.remove("preterminateDelay");
		// With no stored value, getDelay gives 3000, and the next assertion shows that it also
		// writes 3000 back to the node.
		assertEquals(3000, ProfilingPreferencesReader.getDelay());
		assertEquals(3000, node.getInt("preterminateDelay", 0));
		node.putInt("preterminateDelay", 1500);
		assertEquals(1500, ProfilingPreferencesReader.getDelay());
	}
}
