/*
 * Tests that TaskRunnable, built from a payload and an integer kind, applies the action for that
 * kind to the payload. Each test then checks the effects through the payload's fields and through
 * the calls log. Fake collaborators and the inline executor append to that log, and expect
 * compares it in order. The inline executor runs all work at once on the test thread, so every
 * scheduled or executed step has finished before the assertions run. PendingCallbacks is static
 * and outlives each test instance, so it is reset after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.google.android.libraries.user.profile.photopicker.fragment.devicephotos.DevicePhotosFragment;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * Compares the whole log, in order, so an extra, missing or reordered entry fails too.
     */
    private void expect(Object... expected) {
        assertEquals(Arrays.asList(expected), calls);
    }

    /**
     * A fresh TaskRunnable per call, run synchronously on the test thread; only the kind picks
     * what is done with the payload.
     */
    private static void run(Object payload, int kind) {
        new TaskRunnable(payload, kind).run();
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Per-test log: JUnit makes a new instance for each test method, so each test starts with it
     * empty.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Runs execute and periodic schedules at once on the caller. A periodic schedule logs "every
     * <period> after <initialDelay> <unit>" and then runs the task once, so its effects follow
     * that entry in the log.
     */
    private final ScheduledTaskExecutor inline = new ScheduledTaskExecutor(null) {
        public void execute(Runnable command) { command.run(); }

        @Override
        public void schedulePeriodically(Runnable task, long initialDelay, long period, TimeUnit unit) {
            calls.add("every " + period + " after " + initialDelay + " " + unit);
            task.run();
        }
    };

    @After
    public void resetCallbacks() {
        // currentValue -1 is the start state callbackKindCallsOnlyWithValue relies on, in which
        // the first callback is not called.
        PendingCallbacks.pending.clear();
        PendingCallbacks.currentValue = -1;
    }

    /**
     * Builds an already finished Task: a non-null failure wins over result, otherwise result is
     * set even when it is null.
     */
    private static Task done(Object result, Exception failure) {
        Task task = new TaskCompletionSource();
        if (failure != null) {
            task.setException(failure);
        } else {
            task.setResult(result);
        }
        return task;
    }

    @Test
    public void syncKindsSyncAndScheduleJitteredPeriod() {
        // DirectExecutor makes the participant's future and the manager's result complete on this
        // thread before the asserts.
        var manager = new SyncManager(DirectExecutor.INSTANCE);
        manager.participants.add((SyncParticipant) () -> {
            calls.add("sync");
            return Futures.immediateFuture("synced");
        });
        var parent = new PeriodicTask(null, manager, null, null, null, null);
        // Seed 7 lets the test draw the same jitter again below; base delay 1000 ms, period 60000
        // ms.
        var periodic = new PeriodicTask(parent, inline, () -> true, () -> 1000L, () -> 60000L, new Random(7));
        var scheduler = new SyncScheduler(() -> true, manager, periodic, DirectExecutor.INSTANCE);
        run(scheduler, 5);
        assertEquals("synced", manager.lastResult);
        // Recomputes the expected initial delay as base plus period times one random draw. With a
        // draw of 0.5 it would be 1000 + 30000 = 31000.
        long delay = Math.round(1000 + 60000 * new Random(7).nextDouble());
        // The scheduled task syncs the parent's manager again.
        expect("sync", "every 60000 after " + delay + " MILLISECONDS", "sync");

        // With both enable checks returning false, kind 4 is expected to neither sync nor
        // schedule, so the log keeps its three entries.
        var off = new PeriodicTask(parent, inline, () -> false, null, null, null);
        run(new SyncScheduler(() -> false, manager, off, DirectExecutor.INSTANCE), 4);
        assertEquals(3, calls.size());
    }

    @Test
    public void delegatingKindsAndDefaultRunTheirPayload() {
        run((PendingWork) () -> calls.add("pending"), 1);
        run((RefreshTask) () -> calls.add("refresh"), 3);
        run((FlushTask) () -> calls.add("flush"), 19);
        expect("pending", "refresh", "flush");
        var fragment = new DevicePhotosFragment();
        // Kind 20 asks the provider for its fragment and reloads it once, which the stub counts in
        // reloads.
        run((FragmentProvider) () -> fragment, 20);
        assertEquals(1, fragment.reloads);
    }

    @Test
    public void idleKindTellsListenersWhenNothingActive() {
        var tracker = new ConnectionTracker();
        tracker.state = new ConnectionState();
        tracker.listeners.add((IdleListener) state -> calls.add("idle " + (state == tracker.state)));
        // With one connection active, kind 2 only clears idleCheck: idle stays false and no
        // listener is told, as the log later holds one entry.
        tracker.activeCount = 1;
        tracker.idleCheck = () -> { };
        run(tracker, 2);
        assertFalse(tracker.idle);
        assertNull(tracker.idleCheck);
        tracker.activeCount = 0;
        // Now nothing is active, so the tracker turns idle and passes its own state object to each
        // listener, logged as "idle true".
        run(tracker, 2);
        assertTrue(tracker.idle);
        expect("idle true");
        tracker.state = null;
        // A null state is expected to make kind 2 throw NullPointerException.
        assertThrows(NullPointerException.class, () -> run(tracker, 2));
    }

    @Test
    public void refreshKindConvertsAValidReadingElseZero() throws Exception {
        FloatConverter converter = value -> "v" + value;
        var valid = new ResultCompleter();
        // Kind 6 converts a valid reading's value, 2.5 giving "v2.5". An invalid reading gives 0,
        // so "v0.0".
        run(new ValueRefresher(valid, converter, () -> new Reading(true, 2.5f)), 6);
        var invalid = new ResultCompleter();
        run(new ValueRefresher(invalid, converter, () -> new Reading(false, 2.5f)), 6);
        var failing = new ResultCompleter();
        // A failing read is expected not to escape run: the completer still gets the converted
        // zero, "v0.0".
        run(new ValueRefresher(failing, converter, () -> { throw new IllegalStateException("sensor"); }), 6);
        assertEquals("v2.5", valid.get());
        assertEquals("v0.0", invalid.get());
        assertEquals("v0.0", failing.get());
    }

    private SyncEnvironment environment(SyncConfig config, Task readResult) {
        // Fake API. Every read logs its kind and request, with a SyncRequestProto spelled out as
        // account, name, client id and bit field, and returns readResult. registerListener logs
        // the listener name. doRegister logs whether the registration key starts with the current
        // process name.
        var api = new ApiClient() {
            @Override
            public Task doRead(ApiCall call) {
                Object request = call.operation.request;
                if (request instanceof SyncRequestProto) {
                    SyncRequestProto proto = (SyncRequestProto) request;
                    calls.add("read " + call.operation.kind + " " + proto.identifier.accountName + " " + proto.name + " " + proto.clientId + " " + proto.bitField);
                } else {
                    calls.add("read " + call.operation.kind + " " + request);
                }
                return readResult;
            }

            @Override
            public ListenerHandle registerListener(RegistrationCallback callback, String name) {
                calls.add("listen " + name);
                return new ListenerHandle();
            }

            @Override
            public Task doRegister(Object registration) {
                calls.add("register " + ((RegistrationBuilder) registration).register.key.startsWith(String.valueOf(ProcessInfo.currentProcessName())));
                return done(null, null);
            }
        };
        var client = new ClientWrapper(api);
        var registration = new ListenerRegistration(() -> new ProcessConfig(() -> false), () -> client);
        // The inline executor is shared, so anything the environment schedules runs at once and
        // its reads land in the same log.
        return new SyncEnvironment(new SyncConfigStore(config), client, this.inline, registration);
    }

    @Test
    public void accountSyncStoresRegistersOnceAndSends() {
        SyncEnvironment environment = environment(new SyncConfig(true, true), done("ok", null));
        var task = new AccountSyncTask(environment, "c1", "s1", new RequestInfo("me"));
        run(task, 8);
        // A TreeMap sorts the keys, so the expected string does not depend on the iteration order
        // of the store's map.
        assertEquals("{client_id=c1, session_id=s1}", new java.util.TreeMap(environment.store.data).toString());
        assertEquals(1, environment.registration.registeredMask);
        assertEquals(1, environment.registration.listeners.size());
        // Kind 8 is expected to listen and register before the read: registration mask 1, one
        // listener, then a kind-16 read with client id c1 and bit field 7.
        expect("listen SyncStateListener", "register true", "read 16 me me c1 7");

        // A second run reuses the registration and only syncs again.
        run(task, 11);
        assertEquals(1, environment.registration.listeners.size());
        expect("listen SyncStateListener", "register true", "read 16 me me c1 7", "read 16 me me c1 7");
        assertNull(task.lastFailure);
    }

    @Test
    public void accountSyncFallsBackOnFailure() {
        var failure = new IOException("offline");
        var failing = new AccountSyncTask(environment(new SyncConfig(true, false), done(null, failure)), "c1", "s1", new RequestInfo("me"));
        run(failing, 9);
        // The read fails with the IOException, and the task keeps a failure whose cause is that
        // exact exception.
        assertSame(failure, failing.lastFailure.getCause());

        var byName = new AccountSyncTask(environment(new SyncConfig(false, false), done("ok", null)), "c1", "s1", new RequestInfo("me"));
        run(byName, 9);
        var nameless = new AccountSyncTask(environment(new SyncConfig(true, false), done("ok", null)), "c1", "s1", new RequestInfo(null));
        run(nameless, 9);
        // Across the three kind-9 runs the log must hold just these two reads, in order. The first
        // is a kind-16 read with an empty client id and bit field 3, against 7 in the kind-8 run.
        // The second is a kind-17 read whose request prints as me.
        expect("read 16 me me  3", "read 17 me");
        assertNull(byName.lastFailure);
    }

    @Test
    public void doneFutureKindsRethrowOrIgnore() {
        var failure = new IOException("disk");
        run(Futures.immediateFuture("ok"), 12);
        run(Futures.immediateFailedFuture(failure), 15);
        // A failed future under kind 12 does not throw from run itself.
        run(Futures.immediateFailedFuture(failure), 12);
        // The failure only surfaces when the main looper is idled, wrapped in a RuntimeException
        // whose cause is the same IOException.
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        assertSame(failure, thrown.getCause());
        // A future that has not finished is refused at once with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> run(SettableFuture.create(), 12));
    }

    @Test
    public void callbackKindCallsOnlyWithValue() {
        ValueCallback first = value -> calls.add("first " + value);
        // With currentValue still -1, kind 16 does not call the callback.
        run(first, 16);
        assertTrue(calls.isEmpty());
        PendingCallbacks.currentValue = 5;
        ValueCallback second = value -> calls.add("second " + value);
        run(second, 16);
        expect("second 5");
        // Both callbacks stay in pending, whether or not they were called at once.
        assertEquals(2, PendingCallbacks.pending.size());
    }

    @Test
    public void cachedLoaderKindAdoptsPendingAndRefreshes() {
        var loader = new CachedLoader(() -> "fresh", DirectExecutor.INSTANCE);
        loader.currentValue = "old";
        loader.pendingValue = "pending";
        // No observer and keepPending false: the pending value is dropped, the current value kept
        // and the loader marked invalidated.
        run(loader, 17);
        assertEquals("old", loader.currentValue);
        assertNull(loader.pendingValue);
        assertTrue(loader.invalidated);

        loader.pendingValue = "pending";
        loader.keepPending = true;
        // With keepPending set, the pending value becomes the current one.
        run(loader, 17);
        assertEquals("pending", loader.currentValue);

        loader.observer = new Object();
        // With an observer, the loader fetches from its supplier on the direct executor, takes
        // "fresh" and clears invalidated.
        run(loader, 17);
        assertEquals("fresh", loader.currentValue);
        assertFalse(loader.invalidated);
    }

    @Test
    public void lowMemoryClosesIdleDatabase() {
        var holder = new DatabaseHolder(app);
        app.registerComponentCallbacks(holder);
        // A null path gives an in-memory database, so closing it touches no file.
        SQLiteDatabase database = SQLiteDatabase.create(null);
        holder.databaseFuture = Futures.immediateFuture(database);
        holder.openCount = 1;
        // openCount 1 means the database is in use, so low memory leaves it open.
        holder.onLowMemory();
        assertTrue(database.isOpen());

        // live is held in a local so its weak reference stays set; the null one is already
        // cleared.
        var live = new Object();
        holder.references.add(new WeakReference<>(live));
        holder.references.add(new WeakReference<>(null));
        holder.openCount = 0;
        // With no open users, low memory closes the database, drops the future and prunes cleared
        // references, leaving one.
        holder.onLowMemory();
        assertFalse(database.isOpen());
        assertNull(holder.databaseFuture);
        assertEquals(1, holder.references.size());

        ListenableFuture opening = SettableFuture.create();
        holder.databaseFuture = opening;
        holder.onLowMemory();
        // A future still opening is cancelled rather than waited on.
        assertTrue(opening.isCancelled());
    }
}
