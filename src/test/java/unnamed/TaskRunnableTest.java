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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();

    private final ScheduledTaskExecutor inline = new ScheduledTaskExecutor(null) {
        @Override
        public void execute(Runnable command) {
            command.run();
        }

        @Override
        public void schedulePeriodically(Runnable task, long initialDelay, long period, TimeUnit unit) {
            calls.add("every " + period + " after " + initialDelay + " " + unit);
            task.run();
        }
    };

    @After
    public void resetCallbacks() {
        PendingCallbacks.pending.clear();
        PendingCallbacks.currentValue = -1;
    }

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
    public void syncKindsSyncParticipantsAndScheduleTheJitteredPeriodicSync() {
        SyncManager manager = new SyncManager(DirectExecutor.INSTANCE);
        manager.participants.add((SyncParticipant) () -> Futures.immediateFuture("synced"));
        PeriodicTask parent = new PeriodicTask(null, manager, null, null, null, null);
        PeriodicTask periodic = new PeriodicTask(parent, inline, () -> true, () -> 1000L, () -> 60000L, new Random(7));
        SyncScheduler scheduler = new SyncScheduler(() -> true, manager, periodic, DirectExecutor.INSTANCE);
        new TaskRunnable(scheduler, 5).run();
        assertEquals("synced", manager.lastResult);
        long delay = Math.round(1000 + 60000 * new Random(7).nextDouble());
        assertEquals(Arrays.asList("every 60000 after " + delay + " MILLISECONDS"), calls);
        // The scheduled task syncs the parent's manager, triggered periodically.
        assertEquals(1, manager.requests.size());
        assertSame(parent, manager.requests.get(0).task);
        assertSame(SyncTrigger.PERIODIC, manager.requests.get(0).trigger);

        manager.lastResult = null;
        PeriodicTask off = new PeriodicTask(parent, inline, () -> false, null, null, null);
        new TaskRunnable(new SyncScheduler(() -> false, manager, off, DirectExecutor.INSTANCE), 4).run();
        assertNull(manager.lastResult);
        assertEquals(1, calls.size());
    }

    @Test
    public void delegatingKindsRunTheirPayloadAndAnyOtherKindReloadsTheFragment() {
        new TaskRunnable((PendingWork) () -> calls.add("pending"), 1).run();
        new TaskRunnable((RefreshTask) () -> calls.add("refresh"), 3).run();
        new TaskRunnable((FlushTask) () -> calls.add("flush"), 19).run();
        assertEquals(Arrays.asList("pending", "refresh", "flush"), calls);
        DevicePhotosFragment fragment = new DevicePhotosFragment();
        new TaskRunnable((FragmentProvider) () -> fragment, 20).run();
        new TaskRunnable((FragmentProvider) () -> fragment, -1).run();
        assertEquals(2, fragment.reloads);
    }

    @Test
    public void idleKindTellsListenersOnlyWithNothingActiveAndAlwaysCleansUp() {
        ConnectionTracker tracker = new ConnectionTracker();
        tracker.state = new ConnectionState();
        tracker.listeners.add((IdleListener) state -> calls.add("idle " + (state == tracker.state)));
        tracker.activeCount = 1;
        tracker.idleCheck = () -> { };
        new TaskRunnable(tracker, 2).run();
        assertFalse(tracker.idle);
        assertNull(tracker.idleCheck);
        tracker.activeCount = 0;
        new TaskRunnable(tracker, 2).run();
        assertTrue(tracker.idle);
        assertEquals(Arrays.asList("idle true"), calls);
        tracker.state = null;
        assertThrows(NullPointerException.class, () -> new TaskRunnable(tracker, 2).run());
    }

    @Test
    public void refreshKindConvertsAValidReadingElseZero() throws Exception {
        FloatConverter converter = value -> "v" + value;
        ResultCompleter valid = new ResultCompleter();
        new TaskRunnable(new ValueRefresher(valid, converter, () -> new Reading(true, 2.5f)), 6).run();
        ResultCompleter invalid = new ResultCompleter();
        new TaskRunnable(new ValueRefresher(invalid, converter, () -> new Reading(false, 2.5f)), 6).run();
        ResultCompleter failing = new ResultCompleter();
        new TaskRunnable(new ValueRefresher(failing, converter, () -> {
            throw new IllegalStateException("sensor");
        }), 6).run();
        assertEquals("v2.5", valid.get());
        assertEquals("v0.0", invalid.get());
        assertEquals("v0.0", failing.get());
    }

    private SyncEnvironment environment(SyncConfig config, Task readResult) {
        ApiClient api = new ApiClient() {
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
        ClientWrapper client = new ClientWrapper(api);
        ListenerRegistration registration = new ListenerRegistration(() -> new ProcessConfig(() -> false), () -> client);
        return new SyncEnvironment(new SyncConfigStore(config), client, this.inline, registration);
    }

    @Test
    public void accountSyncStoresTheIdsRegistersOnceAndSendsTheRequest() {
        SyncEnvironment environment = environment(new SyncConfig(true, true), done("ok", null));
        AccountSyncTask task = new AccountSyncTask(environment, "c1", "s1", new RequestInfo("me"));
        new TaskRunnable(task, 8).run();
        Map expected = new HashMap();
        expected.put("client_id", "c1");
        expected.put("session_id", "s1");
        assertEquals(expected, environment.store.data);
        assertEquals(1, environment.registration.registeredMask);
        assertEquals(1, environment.registration.listeners.size());
        assertEquals(Arrays.asList("listen SyncStateListener", "register true", "read 16 me me c1 7"), calls);

        // A second run reuses the registration and only syncs again.
        new TaskRunnable(task, 11).run();
        assertEquals(1, environment.registration.listeners.size());
        assertEquals(Arrays.asList("listen SyncStateListener", "register true", "read 16 me me c1 7", "read 16 me me c1 7"), calls);
        assertNull(task.lastFailure);
    }

    @Test
    public void accountSyncRequestFallsBackOnlyOnSyncFailure() {
        IOException failure = new IOException("offline");
        AccountSyncTask failing = new AccountSyncTask(environment(new SyncConfig(true, false), done(null, failure)), "c1", "s1", new RequestInfo("me"));
        new TaskRunnable(failing, 9).run();
        assertSame(failure, failing.lastFailure.getCause());

        AccountSyncTask byName = new AccountSyncTask(environment(new SyncConfig(false, false), done("ok", null)), "c1", "s1", new RequestInfo("me"));
        new TaskRunnable(byName, 9).run();
        AccountSyncTask nameless = new AccountSyncTask(environment(new SyncConfig(true, false), done("ok", null)), "c1", "s1", new RequestInfo(null));
        new TaskRunnable(nameless, 9).run();
        assertEquals(Arrays.asList("read 16 me me  3", "read 17 me"), calls);
        assertNull(byName.lastFailure);
    }

    @Test
    public void doneFutureKindsRethrowOnTheMainThreadOrIgnoreFailures() {
        IOException failure = new IOException("disk");
        new TaskRunnable(Futures.immediateFuture("ok"), 12).run();
        new TaskRunnable(Futures.immediateFailedFuture(failure), 15).run();
        new TaskRunnable(Futures.immediateFailedFuture(failure), 12).run();
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        assertSame(failure, thrown.getCause());
        assertThrows(IllegalStateException.class, () -> new TaskRunnable(SettableFuture.create(), 12).run());
    }

    @Test
    public void callbackKindRegistersAndCallsOnlyWhenAValueExists() {
        ValueCallback first = value -> calls.add("first " + value);
        new TaskRunnable(first, 16).run();
        assertTrue(calls.isEmpty());
        PendingCallbacks.publish(5);
        ValueCallback second = value -> calls.add("second " + value);
        new TaskRunnable(second, 16).run();
        assertEquals(Arrays.asList("first 5", "second 5"), calls);
    }

    @Test
    public void cachedLoaderKindAdoptsOrDropsThePendingValueAndRefreshesWhenObserved() {
        CachedLoader loader = new CachedLoader(() -> "fresh", DirectExecutor.INSTANCE);
        loader.currentValue = "old";
        loader.pendingValue = "pending";
        new TaskRunnable(loader, 17).run();
        assertEquals("old", loader.currentValue);
        assertNull(loader.pendingValue);
        assertTrue(loader.invalidated);

        loader.pendingValue = "pending";
        loader.keepPending = true;
        new TaskRunnable(loader, 17).run();
        assertEquals("pending", loader.currentValue);

        loader.observer = new Object();
        new TaskRunnable(loader, 17).run();
        assertEquals("fresh", loader.currentValue);
        assertFalse(loader.invalidated);
    }

    @Test
    public void lowMemoryClosesAnIdleDatabaseAndPrunesDeadReferences() {
        DatabaseHolder holder = new DatabaseHolder(app);
        app.registerComponentCallbacks(holder);
        SQLiteDatabase database = SQLiteDatabase.create(null);
        holder.databaseFuture = Futures.immediateFuture(database);
        holder.openCount = 1;
        holder.onLowMemory();
        assertTrue(database.isOpen());

        Object live = new Object();
        holder.references.add(new WeakReference<>(live));
        holder.references.add(new WeakReference<>(null));
        holder.openCount = 0;
        holder.onLowMemory();
        assertFalse(database.isOpen());
        assertNull(holder.databaseFuture);
        assertEquals(1, holder.references.size());

        ListenableFuture opening = SettableFuture.create();
        holder.databaseFuture = opening;
        holder.onLowMemory();
        assertTrue(opening.isCancelled());
    }
}
