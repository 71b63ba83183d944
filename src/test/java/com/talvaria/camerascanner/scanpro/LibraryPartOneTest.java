/*
 * Exercises the library classes that need no Android runtime, using plain JUnit. It covers
 * generated lite messages and their method-index dispatch, and a sorted map that keeps a fixed
 * number of entries in an array and spills the rest into overflow. It also covers provider
 * factories that return what their suppliers give, a reference-count tracker, a migration path
 * finder and a few small helpers. Each test builds its objects directly and reads or writes public
 * fields where the classes expose them. The only state shared across tests is
 * Constants.longValueFlag, a static that one test sets and never resets.
 */
package com.talvaria.camerascanner.scanpro;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.junit.Test;

import unnamed.*;

/** The library parts of package unnamed (issue 14) that need no Android class. */
public class LibraryPartOneTest {

    @Test
    public void messagesAnswerEachMethodIndexAndRegisterTheirDefaults() {
        // Every default message instance is listed, so the loop holds each message class to the
        // same contract: the default is registered under its exact class, and indexes 1 to 7
        // answer in a fixed pattern.
        LiteMessage<?, ?>[] defaults = {ConfigMessage.defaultInstance, ConfigProto.DEFAULT_INSTANCE,
                ProtoMessage.DEFAULT_INSTANCE, EnumFlagMessage.defaultInstance, ScanConfigPairMessage.DEFAULT_INSTANCE,
                ScanConfig.defaultInstance, ScanConfig.PageOptions.defaultInstance, ScanOptionsMessage.defaultInstance,
                ScanResultMessage.defaultInstance, ScanSession.defaultInstance, ScanSession.ScanPage.defaultInstance,
                SettingsProto.DEFAULT_INSTANCE};
        for (LiteMessage<?, ?> d : defaults) {
            Class<?> c = d.getClass();
            assertSame(d, LiteMessage.defaultInstances.get(c));
            // Index 1 answers the byte 1 and index 2 answers null; both are called with null
            // arguments, so neither needs any input.
            assertEquals((byte) 1, d.dynamicMethod(1, null, null));
            assertNull(d.dynamicMethod(2, null, null));
            // Index 3 yields schema info that points back at the same default and carries an empty
            // info string.
            MessageSchemaInfo info = (MessageSchemaInfo) d.dynamicMethod(3, null, null);
            assertSame(d, info.defaultInstance);
            assertEquals("", info.info);
            // Index 4 must build a new object of the same class rather than hand back the default.
            Object created = d.dynamicMethod(4, null, null);
            assertNotSame(d, created);
            assertSame(c, created.getClass());
            LiteMessage.BaseBuilder<?, ?> builder = (LiteMessage.BaseBuilder<?, ?>) d.dynamicMethod(5, null, null);
            // The expected builder name comes from the message's binary name. For the nested
            // ScanConfig.PageOptions that name already contains one $, and "$Builder" adds a
            // second.
            assertEquals(c.getName() + "$Builder", builder.getClass().getName());
            assertSame(d, builder.defaultMessage);
            // Index 6 returns the default itself, and index 7 returns a parser tied to that
            // default.
            assertSame(d, d.dynamicMethod(6, null, null));
            assertSame(d, ((LiteMessage.DefaultParser<?>) d.dynamicMethod(7, null, null)).defaultMessage);
        }
        // enum fields carry their verifiers in the message info
        Object[] objects = ((MessageSchemaInfo) ScanOptionsMessage.defaultInstance.dynamicMethod(3, null, null)).objects;
        // The verifier is compared by identity, so slot 2 must hold the shared instance, not a
        // copy.
        assertSame(ScanModeVerifier.INSTANCE, objects[2]);
        // a new message starts with its repeated field set to the empty list
        assertSame(ProtoListImpl.EMPTY, new ProtoMessage().zze);
        // Identity with the shared EMPTY list shows that a new message allocates no list of its
        // own until one is needed.
        assertSame(ProtoListImpl.EMPTY, new ScanConfigPairMessage().zzf);
    }

    @Test
    public void smallSortedMapKeepsOrderAndOverflows() {
        // Capacity 3: that many entries live in the sorted array, and any further keys go to the
        // overflow map.
        SmallSortedMap map = new SmallSortedMap(3);
        for (int k : new int[] {5, 1, 9, 3, 7}) {
            // put returns the previous value, so each new key gives null; the keys are fed out of
            // order to show that the array sorts them.
            assertNull(map.put(k, "v" + k));
        }
        // the three smallest keys stay in the array, in order; the rest overflow
        assertEquals(3, map.getArraySize());
        assertEquals(Arrays.asList(1, 3, 5), Arrays.asList(map.getArrayEntry(0).getKey(),
                map.getArrayEntry(1).getKey(), map.getArrayEntry(2).getKey()));
        // The overflow keys come back ascending, 7 then 9, so overflow is kept sorted as well.
        assertEquals(Arrays.asList(7, 9), Arrays.asList(map.overflowEntries.keySet().toArray()));
        assertEquals("v9", map.get(9));
        // Replacing key 3 returns its old value, and the entry stays in the array.
        assertEquals("v3", map.put(3, "x"));
        assertTrue(map.containsKey(7));
        assertFalse(map.containsKey(4));
        // removing an array key pulls the smallest overflow entry into the array
        assertEquals("v1", map.remove(1));
        assertEquals(Arrays.asList(3, 5, 7), Arrays.asList(map.getArrayEntry(0).getKey(),
                map.getArrayEntry(1).getKey(), map.getArrayEntry(2).getKey()));
        // Removing a key that is not present returns null and changes nothing.
        assertNull(map.remove(4));
        // the entry set runs through the array, then the overflow
        StringBuilder order = new StringBuilder();
        for (Object e : map.entrySet()) {
            order.append(e).append(' ');
        }
        // Entries print as key=value, and key 3 shows the replaced value x.
        assertEquals("3=x 5=v5 7=v7 9=v9 ", order.toString());
        // Equality and hash are checked against a standard Map with the same pairs, so the map
        // keeps the Map contract however its entries are split between array and overflow.
        assertEquals(Map.of(3, "x", 5, "v5", 7, "v7", 9, "v9"), map);
        assertEquals(Map.of(3, "x", 5, "v5", 7, "v7", 9, "v9").hashCode(), map.hashCode());
        Iterator it = map.entrySet().iterator();
        it.next();
        // Removing through the iterator drops the first entry, key 3, leaving 5, 7 and 9.
        it.remove();
        assertEquals(3, map.size());
        assertFalse(map.containsKey(3));
        // Removing from the entry set needs both the key and the value to match.
        assertTrue(map.entrySet().remove(Map.entry(9, "v9")));
        assertEquals(Map.of(5, "v5", 7, "v7"), map);
        // The immutable flag is a public field; once it is set, put must throw.
        map.isImmutable = true;
        assertThrows(UnsupportedOperationException.class, () -> map.put(1, "y"));
    }

    @Test
    public void factoriesBuildFromTheirProviders() {
        BoundImplementation bound = new BoundImplementation();
        assertSame(bound, new BindingProviderFactory(new BindingModule(), () -> bound).get());
        // A null from the supplier is rejected with the exact message checked below, so the
        // factory never passes a null on.
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> new BindingProviderFactory(new BindingModule(), () -> null).get());
        assertEquals("Cannot return null from a non-@Nullable @Provides method", e.getMessage());
        assertTrue(DefaultOptionsFactory.create().get() instanceof DefaultOptions);
        InputModule input = new InputModule();
        // Component factories wrap the module their supplier returns, checked by identity.
        assertSame(input, ((InputComponent) new InputComponentFactory(() -> input).get()).module);
        SourceModule source = new SourceModule();
        assertSame(source, ((SourceComponent) new SourceComponentFactory(() -> source).get()).module);
        assertEquals("x", new InstanceFactory<>("x").get());
        ProvidedInstance instance = new ProvidedInstance();
        assertSame(instance, ProvidedInstanceFactory.create(instance).get());
        // ProvidedInstanceFactory takes the instance itself, not a supplier, and a null instance
        // must end in NullPointerException.
        assertThrows(NullPointerException.class, () -> ProvidedInstanceFactory.create(null).get());

        ContextHolder context = new ContextHolder();
        ClockSource clock = new ClockSource();
        // The module's long value is read from this static supplier, so it is set before get, and
        // 42 must show up in the module.
        Constants.longValueFlag = () -> 42L;
        ModuleInstance module = (ModuleInstance) new ModuleProvider(() -> context, () -> clock).get();
        assertSame(context, module.context);
        assertEquals(42L, module.value);
        assertSame(clock, module.clock);

        ListenerSource listeners = new ListenerSource();
        // A direct executor is enough here, because only its identity is checked.
        Executor executor = Runnable::run;
        ExecutorBinding binding = (ExecutorBinding) new ExecutorBindingFactory(new ListenerModule(), () -> listeners, () -> executor).get();
        assertSame(listeners, binding.source);
        assertSame(executor, binding.executor);

        // This supplier is expected to yield null, unlike the provider factories above that reject
        // null.
        assertNull(NullValueSupplier.of(new ValueModule()).get());
        assertTrue(new ObjectFactory().get() instanceof ProvidedObject);
        ComponentConfig config = new ComponentConfig();
        assertSame(config, ((ConfiguredComponent) ProviderFactory.create(() -> config).get()).config);

        ServiceConfig serviceConfig = new ServiceConfig();
        ServiceExecutor serviceExecutor = new ServiceExecutor();
        // get succeeds even though the first supplier returns null; only the config and the
        // executor are checked.
        ConfiguredService service = (ConfiguredService) new ServiceFactory(() -> null, () -> serviceConfig, () -> serviceExecutor).get();
        assertSame(serviceConfig, service.config);
        assertSame(serviceExecutor, service.executor);

        WrappedSource wrapped = new WrappedSource();
        ValueWrapper wrapper = (ValueWrapper) new WrapperProviderFactory(new WrapperModule(), () -> wrapped).get();
        assertSame(wrapped, wrapper.source);
        // The defaults come from the shared WrapperDefaults constant, not from any supplier.
        assertSame(WrapperDefaults.DEFAULT, wrapper.defaults);

        EventLogger logger = new EventLogger();
        TaskScheduler scheduler = new TaskScheduler();
        RequestConfig requestConfig = new RequestConfig();
        // The handler ignores its error, and only its identity matters.
        AdLoadFailureObserver handler = error -> { };
        RequestProcessor processor = (RequestProcessor) new CompositeFactory(() -> logger, () -> scheduler, () -> requestConfig, () -> handler).get();
        assertSame(logger, processor.logger);
        assertSame(scheduler, processor.scheduler);
        assertSame(requestConfig, processor.config);
        assertSame(handler, processor.handler);

        SettingsData settings = new SettingsData();
        // A ContextWrapper with a null base is enough, because only the identity of the stored
        // context is checked.
        Context appContext = new ContextWrapper(null);
        ChainedAdHandler adHandler = new ChainedAdHandler(null);
        ResourceData resources = new ResourceData();
        SessionState session = (SessionState) new SessionProviderFactory(() -> "s", () -> settings, () -> appContext, () -> adHandler, () -> resources).get();
        assertEquals("s", session.name);
        assertSame(settings, session.settings);
        assertSame(appContext, session.context);
        assertSame(adHandler, session.handler);
        assertSame(resources, session.resources);

        MappedValue mapped = new MappedValue();
        assertSame(mapped, CastFunction.INSTANCE.apply(mapped));
        // The cast function returns a MappedValue unchanged and throws ClassCastException for any
        // other type, such as a String.
        assertThrows(ClassCastException.class, () -> CastFunction.INSTANCE.apply("text"));
    }

    @Test
    public void refCountTrackerReportsIdsCrossingZero() {
        // The tracker keeps a separate count for each of ids 0, 1 and 2.
        RefCountTracker tracker = new RefCountTracker(3);
        // increment reports true when some count rises from zero, here for ids 0 and 1. The second
        // increment takes id 0 from 1 to 2 and reports false.
        assertTrue(tracker.increment(0, 1));
        assertFalse(tracker.increment(0));
        // The change array marks ids whose count rose from zero with 1 and leaves id 2 at 0; it
        // then stays pending until clearPending is called.
        assertArrayEquals(new int[] {1, 1, 0}, tracker.collectChanges());
        assertNull(tracker.collectChanges()); // still pending
        tracker.clearPending();
        // Id 0 drops from 2 to 1, which crosses nothing, so false is returned and nothing is
        // collected.
        assertFalse(tracker.decrement(0));
        assertNull(tracker.collectChanges()); // nothing crossed zero
        assertTrue(tracker.decrement(0, 1));
        // Ids 0 and 1 both fall from 1 to 0; a fall to zero is marked 2, and id 2 is still
        // untouched.
        assertArrayEquals(new int[] {2, 2, 0}, tracker.collectChanges());
    }

    @Test
    public void migrationContainerFindsTheChain() {
        MigrationContainer container = new MigrationContainer();
        SchemaMigration m12 = new SchemaMigration(1, 2);
        SchemaMigration m23 = new SchemaMigration(2, 3);
        SchemaMigration m13 = new SchemaMigration(1, 3);
        SchemaMigration m34 = new SchemaMigration(3, 4);
        SchemaMigration m32 = new SchemaMigration(3, 2);
        SchemaMigration m21 = new SchemaMigration(2, 1);
        // The migrations cover both upward and downward steps, with more than one route between
        // some versions.
        container.addMigrations(m12, m23, m13, m34, m32, m21);
        // The expected chain uses the direct 1→3 step instead of 1→2 then 2→3, so the route with
        // fewer steps wins here.
        assertEquals(List.of(m13, m34), container.findMigrations(1, 4));
        // No 3→1 migration exists, so the downward route passes through 2.
        assertEquals(List.of(m32, m21), container.findMigrations(3, 1));
        // Equal start and end versions give an empty list; an unreachable target such as 5 gives
        // null.
        assertEquals(List.of(), container.findMigrations(2, 2));
        assertNull(container.findMigrations(1, 5));
        SchemaMigration again = new SchemaMigration(1, 2);
        // A migration with the same start and end replaces the earlier one.
        container.addMigrations(again);
        assertEquals(List.of(again), container.findMigrations(1, 2));
    }

    @Test
    public void utilities() {
        Object[] reloaded = new Object[1];
        Reloadable host = new Reloadable() {
            @Override
            public void reload(Object value) {
                reloaded[0] = value;
            }
        };
        host.current = "page";
        // The task calls reload with the value of the host's current field.
        new ReloadTask(host).run();
        assertEquals("page", reloaded[0]);

        Iterator<String> it = new UnmodifiableIterator<String>() {
            @Override
            public boolean hasNext() {
                return false;
            }

            @Override
            public String next() {
                return null;
            }
        };
        // remove must throw, since the anonymous subclass defines only hasNext and next.
        assertThrows(UnsupportedOperationException.class, it::remove);

        // TypeKey equality needs both the class and the flag to match, and a bare Class never
        // equals a key.
        assertEquals(new TypeKey(String.class, true), new TypeKey(String.class, true));
        assertEquals(new TypeKey(String.class, true).hashCode(), new TypeKey(String.class, true).hashCode());
        assertNotEquals(new TypeKey(String.class, true), new TypeKey(String.class, false));
        assertNotEquals(new TypeKey(String.class, true), new TypeKey(Integer.class, true));
        assertNotEquals(new TypeKey(String.class, true), String.class);
    }
}
