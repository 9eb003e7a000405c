package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.os.Process;
import android.os.RemoteException;
import android.util.Size;
import android.webkit.WebView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.measurement.internal.AppMetadata;
import com.google.android.libraries.performance.primes.metrics.crash.NativeCrashHandlerImpl;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.SettableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    /**
     * The comparison covers the whole list, so both missing and extra calls fail.
     */
    private void expect(Object... expected) {
        assertEquals(Arrays.asList(expected), calls);
    }

    private static void run(Object target, Object arg, int kind) {
        new DispatchRunnable(target, arg, kind).run();
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();
    private final MeasurementConfig config = new MeasurementConfig();
    private final MeasurementLog log = new MeasurementLog();
    private final ServiceHost host = new ServiceHost(app, config, log, new AppInfo("app1"));
    /**
     * The manager is the host's own, so kinds run on the host and on the manager act on the same
     * service state.
     */
    private final MeasurementServiceManager manager = host.serviceManager;
    private final AppMetadata metadata = new AppMetadata("app1");

    private MeasurementServiceApi api(Throwable failure) {
        return Recorder.of(MeasurementServiceApi.class, calls, failure);
    }

    @Test
    public void measurementEnabledKindStores() {
        var frontend = new MeasurementFrontend(host.prefs);
        // Kind 0 keeps the value on the frontend and also writes it to the "measurement_enabled"
        // preference.
        run(frontend, Boolean.FALSE, 0);
        assertEquals(Boolean.FALSE, frontend.measurementEnabled);
        assertFalse(host.prefs.getPreferences().getBoolean("measurement_enabled", true));
    }

    @Test
    public void doubleSettingKindParsesOrDefaults() {
        var result = new AtomicReference();
        // Kind 1 parses the app's override: "0.5" gives 0.5. Text that is not a number, or an
        // empty app id, gives 0.0.
        config.overrides.put("app1", ConfigFlags.doubleSetting.key, "0.5");
        run(host, result, 1);
        assertEquals(0.5, result.get());
        config.overrides.put("app1", ConfigFlags.doubleSetting.key, "abc");
        run(host, result, 1);
        assertEquals(0.0, result.get());
        run(new ServiceHost(app, config, log, new AppInfo("")), result, 1);
        assertEquals(0.0, result.get());
    }

    @Test
    public void consentKindStoresAndSendsOrQueues() {
        manager.metadata = metadata;
        // Kind 2 stores consent at precedence 10. With no service yet nothing is sent, and
        // setService then delivers the queued call.
        run(new ConsentSettings(10, "granted"), host, 2);
        SharedPreferences prefs = host.prefs.getPreferences();
        assertEquals("granted", prefs.getString("dma_consent_settings", null));
        assertTrue(calls.isEmpty());
        manager.setService(api(null));
        expect("setConsentSettings " + metadata);
        // Precedence 20 ranks below the stored 10, so it is dropped with a debug message and
        // nothing is stored or sent.
        run(new ConsentSettings(20, "lower"), host, 2);
        assertEquals("Lower precedence consent source ignored, proposed source, 20", log.debug.messages.get(0));
        // Precedence 10 again is accepted, stored and sent, bringing the recorded calls to two.
        run(new ConsentSettings(10, "denied"), host, 2);
        assertEquals("denied", prefs.getString("dma_consent_settings", null));
        assertEquals(2, calls.size());
    }

    @Test
    public void serviceKindsCallServiceOrLog() {
        manager.service = api(null);
        // Kinds 3 to 8 each make one service call, in this order: reset, launch, backgrounded,
        // screen, enabled, consent. Only kind 6 takes a ScreenInfo.
        for (int kind = 3; kind <= 8; kind++) {
            run(kind == 6 ? new ScreenInfo(7, "home", "Main") : metadata, manager, kind);
        }
        // A null screen still sends setCurrentScreen, with 0 and nulls.
        run(null, manager, 6);
        String pkg = app.getPackageName();
        assertEquals(Arrays.asList("resetData " + metadata, "logAppLaunch " + metadata, "logAppBackgrounded " + metadata,
                "setCurrentScreen 7 home Main " + pkg, "setMeasurementEnabled " + metadata, "setConsentSettings " + metadata,
                "setCurrentScreen 0 null null " + pkg), calls);
        // A successful call updates lastActiveMillis.
        assertTrue(manager.lastActiveMillis > 0);
        manager.service = api(new RemoteException("gone"));
        run(metadata, manager, 3);
        assertEquals("Failed to reset data on the service: remote exception, android.os.RemoteException: gone", log.error.messages.get(0));
        manager.service = null;
        // With no service, kinds 3, 4, 6, 7 and 8 add five error messages to the earlier one,
        // making six. Kind 5 logs a warning instead.
        for (int kind = 3; kind <= 8; kind++) {
            run(metadata, manager, kind);
        }
        assertEquals(6, log.error.messages.size());
        assertEquals(Arrays.asList("Failed to send app backgrounded"), log.warn.messages);
    }

    @Test
    public void connectionKindsSetDropAndHandleLoss() {
        var listener = new ServiceConnectionListener(manager);
        listener.connecting = true;
        MeasurementServiceApi first = api(null);
        // Kind 9 installs the service and clears connecting. Kind 11 with a second service leaves
        // the first in place.
        run(first, listener, 9);
        run(api(null), listener, 11);
        assertSame(first, manager.service);
        assertFalse(listener.connecting);
        // Kind 10, a disconnect, drops the service.
        run(new ComponentName("p", "c"), listener, 10);
        assertNull(manager.service);
        // With the connection-error flag on, kind 12 drops the service. Result code 7777 leaves
        // connectionLost false, while code 1 sets it.
        config.enabledFlags.add(ConfigFlags.connectionErrorFlag.key);
        manager.service = first;
        run(new ConnectionResult(7777), listener, 12);
        assertNull(manager.service);
        assertFalse(manager.connectionLost);
        run(new ConnectionResult(1), listener, 12);
        assertTrue(manager.connectionLost);
    }

    @Test
    public void handOffKindsPassTheirArgumentOn() {
        var jobs = new JobHolder((JobHandler) params -> calls.add("job"));
        new DispatchRunnable(jobs, (JobParameters) null, 13).run();
        var list = new PendingTaskList();
        // While the list is not ready, kind 14 holds the task back, so only "job" has run at this
        // point.
        new DispatchRunnable(list, () -> calls.add("task 1"), 14).run();
        expect("job");
        list.ready = true;
        // Once the list is ready, the held task 1 runs before the new task 2.
        new DispatchRunnable(list, () -> calls.add("task 2"), 14).run();
        // Kind 18 passes the string to the bridge, and kind 19 stores the value and then calls the
        // callback with it.
        run(new WebViewHolder((JavascriptBridge) data -> calls.add("bridge " + data)), "d", 18);
        var share = new ShareState();
        var value = new ShareValue();
        share.callback = v -> calls.add("share " + (v == value));
        run(share, value, 19);
        assertSame(value, share.value);
        expect("job", "task 1", "task 2", "bridge d", "share true");
    }

    @Test
    public void defaultKindSendsEscapedJson() {
        var webView = new WebView(app);
        run(new JsonWebViewHost(webView), "{\"a\":\"<b>\n\u2028\"}", 99);
        assertEquals("receiveDataJson(\"{\\\"a\\\":\\\"\\u003cb\\u003e\\n\\u2028\\\"}\")", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void continueWithKindPassesValueFailureCancel() {
        Task source = new TaskCompletionSource();
        source.setResult(2);
        var completion = new TaskCompletionSource();
        // Kind 15 applies the continuation to the source task: a result of 2 becomes 20 in the
        // completion.
        run(new TaskHolder(completion, (Continuation) t -> (Integer) t.getResult() * 10), source, 15);
        assertEquals(20, completion.getResult());
        var cause = new IOException("io");
        var failed = new TaskCompletionSource();
        // A TaskExecutionException is unwrapped, so the completion fails with its IOException
        // cause.
        run(new TaskHolder(failed, (Continuation) t -> { throw new TaskExecutionException(cause); }), source, 15);
        assertSame(cause, failed.getException());
        var canceledSource = new TaskCompletionSource();
        canceledSource.setCanceled();
        var canceled = new TaskCompletionSource();
        // A canceled source cancels the completion.
        run(new TaskHolder(canceled, (Continuation) t -> 1), canceledSource, 15);
        assertTrue(canceled.isCanceled());
    }

    @Test
    public void taskReturningKindsFollowOrFail() {
        Task source = new TaskCompletionSource();
        source.setResult("in");
        var next = new TaskCompletionSource();
        var completion = new TaskCompletionSource();
        // Kind 16 follows the task the continuation returns, so the completion stays pending until
        // next finishes.
        run(new TaskContinuationHolder((Continuation) t -> next, completion), source, 16);
        assertFalse(completion.isComplete());
        next.setResult("out");
        assertEquals("out", completion.getResult());
        var nulled = new TaskCompletionSource();
        // A continuation that returns null fails the completion with NullPointerException.
        run(new TaskContinuationHolder((Continuation) t -> null, nulled), source, 16);
        assertTrue(nulled.getException() instanceof NullPointerException);
        var viaSuccess = new TaskCompletionSource();
        var failing = new TaskCompletionSource();
        // Kind 17 does the same for a success continuation, and the returned task's failure
        // reaches the completion.
        run(new TaskContinuationHolder((SuccessContinuation) v -> failing, viaSuccess), source, 17);
        var failure = new IOException("x");
        failing.setException(failure);
        assertSame(failure, viaSuccess.getException());
        var nulledViaSuccess = new TaskCompletionSource();
        run(new TaskContinuationHolder((SuccessContinuation) v -> null, nulledViaSuccess), source, 17);
        assertTrue(nulledViaSuccess.getException() instanceof NullPointerException);
        var canceled = new TaskCompletionSource();
        // A CancellationException thrown by the continuation cancels the completion instead of
        // failing it.
        run(new TaskContinuationHolder((SuccessContinuation) v -> { throw new CancellationException(); }, canceled), source, 17);
        assertTrue(canceled.isCanceled());
    }

    @Test
    public void priorityKindSetsThenRuns() {
        // Kind 20 sets the thread priority to 10 before running the runnable, so the runnable sees
        // 10.
        run(new PriorityConfig(10), (Runnable) () -> calls.add("priority " + Process.getThreadPriority(Process.myTid())), 20);
        expect("priority 10");
    }

    @Test
    public void accountKindSetsUpOrClosesHost() {
        shadowOf(AccountManager.get(app)).addAccount(new Account("me", "type"));
        var loader = new AccountsLoader(app, DirectExecutor.INSTANCE);
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        var found = new AccountFragment("me", loader, activity);
        // Kind 21 completes its work on the main looper, which idle runs before the checks. The
        // known account "me" is stored with its label and the fragment marked ready.
        run(found, "Me", 21);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("me", found.account.name);
        assertEquals("Me", found.accountLabel);
        assertTrue(found.ready);
        assertFalse(activity.isFinishing());
        var missing = new AccountFragment("other", loader, activity);
        // An unknown account sets the activity state to 2 and finishes the activity.
        run(missing, "Other", 21);
        assertEquals(2, activity.state);
        assertTrue(activity.isFinishing());
        assertNull(missing.account);
    }

    @Test
    public void receiverAndBatchKindsHandTheirValues() {
        var crashes = new NativeCrashHandlerImpl();
        var report = new CrashReport();
        // Kind 22 adds the report to the crash handler, and kind 23 logs only results that hold a
        // value.
        run(report, crashes, 22);
        var results = new ResultLogger();
        run(results, OptionalResult.of("r"), 23);
        run(results, OptionalResult.of(null), 23);
        var dispatcher = new EventDispatcher(new EventDispatcherOwner((event, name) -> calls.add(event + " " + name)));
        // Kinds 24 and 25 dispatch events 5 and 6 with the package name.
        run(new PackageRef("pkg"), dispatcher, 24);
        run(new PackageRef("pkg"), dispatcher, 25);
        var data = new ResultData();
        run((ResultSink) d -> calls.add("sink " + (d == data)), data, 26);
        run((ModuleHandler) e -> calls.add("module"), new ModuleEvent(), 40);
        List<EventBatch> batches = new ArrayList<>();
        EventEntry entry = new EventEntry();
        // Kinds 33 and 34 each build a batch from the factory's entry; the check reads the second
        // batch.
        run(new PlaybackLogger(batches::add), (EventFactory) () -> entry, 33);
        run(new SessionLogger(batches::add), (EventFactory) () -> entry, 34);
        assertEquals(Arrays.asList(entry), batches.get(1).entries);
        assertEquals(Arrays.asList(report), crashes.reports);
        assertEquals(Arrays.asList("r"), results.results);
        expect("5 pkg", "6 pkg", "sink true", "module");
    }

    @Test
    public void prefsKindRemovesEqualStrings() {
        SharedPreferences prefs = PreferenceStore.getPreferences(app);
        prefs.edit().putString("a", "acct").putString("b", "other").putString("c", "acct").putInt("d", 1).commit();
        // Kind 27 removes every string preference equal to "acct": a and c go, while b and the int
        // d remain, so four entries become two.
        run(app, "acct", 27);
        assertEquals(2, prefs.getAll().size());
        assertEquals("other", prefs.getString("b", null));
    }

    @Test
    public void registrationKindLogsUnregistered() {
        DeclarativeRegistry.REGISTRATIONS.put("known", new Object());
        // Kind 28 logs only for a package missing from REGISTRATIONS, so "known" stays silent and
        // only "pkg" logs.
        run(new FlagContext(app), "known", 28);
        run(new FlagContext(app), "pkg", 28);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PhenotypeCombinedFlags");
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).msg.startsWith("Config package pkg cannot use PROCESS_STABLE"));
    }

    @Test
    public void flagFutureKindsWarnAndSetProvider() {
        var store = new FlagStore("flags");
        SettableFuture<Object> registration = SettableFuture.create();
        // Kind 29 watches the registration future, so a failure set after run still logs.
        run(store, registration, 29);
        registration.setException(new IOException("x"));
        // Kind 31 logs a failed future, and kind 30 on success logs nothing, giving two log lines
        // in all.
        run(store, Futures.immediateFailedFuture(new IOException("y")), 31);
        run(store, Futures.immediateFuture("ok"), 30);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MobStoreFlagStore");
        assertEquals(2, logs.size());
        assertTrue(logs.get(0).msg.startsWith("Failed to register flag update listener on flag read for: flags"));
        assertTrue(logs.get(1).msg.startsWith("Failed to store account on flag read for: flags"));
        var holder = new ProviderHolder();
        var instance = new ProviderInstance();
        // Kind 32 stores the future's value in instanceRef. A failed future throws
        // RuntimeException and keeps the previous instance.
        run(holder, Futures.immediateFuture(instance), 32);
        assertSame(instance, holder.instanceRef.get());
        assertThrows(RuntimeException.class, () -> run(holder, Futures.immediateFailedFuture(new IOException()), 32));
        assertSame(instance, holder.instanceRef.get());
    }

    @Test
    public void surfaceKindsServeNewestRequest() {
        var controller = new CameraController();
        var older = new SurfaceRequest(new Size(640, 480));
        var newer = new SurfaceRequest(new Size(640, 480));
        // Kind 35 cancels an older pending request when a newer one arrives.
        run(older, controller, 35);
        run(newer, controller, 35);
        assertTrue(older.cancelled);
        var texture = new SurfaceTexture(0);
        // Kind 37 gives the texture to the pending request and clears it; later requests under
        // kind 35 get the stored texture directly.
        run(texture, controller, 37);
        assertSame(texture, newer.providedTexture);
        assertNull(controller.pendingSurfaceRequest);
        var direct = new SurfaceRequest(new Size(320, 240));
        run(direct, controller, 35);
        assertSame(texture, direct.providedTexture);
    }

    @Test
    public void zoomKindReportsFailuresButNotCancels() {
        var controller = new CameraController();
        controller.errorCallback = (e, fatal, code) -> calls.add(e.getMessage() + " " + fatal + " " + code);
        // Kind 36 reports only real failures, with a fixed message, false and code 0. A zoom
        // cancellation and a success report nothing.
        run(controller, Futures.immediateFailedFuture(new ZoomCancelledException("newer")), 36);
        run(controller, Futures.immediateFuture(null), 36);
        run(controller, Futures.immediateFailedFuture(new IOException("lens")), 36);
        expect("Could not set the given zoom level. false 0");
    }

    /**
     * The stage passes data straight through, so its output is the last input queued.
     */
    private static final class Stage implements AudioProcessorStage {
        ByteBuffer output;
        boolean ended;
        public boolean isActive() { return true; }
        public void queueInput(ByteBuffer input) { output = input; }
        public ByteBuffer getOutput() { return output; }
        public void queueEndOfStream() { ended = true; }
        public boolean isEnded() { return ended; }
    }

    private AudioEncoderPipeline pipeline() {
        var pipeline = new AudioEncoderPipeline(8000, 1);
        // One pass-through stage serves as both resampler and effect processor.
        pipeline.resampler = pipeline.effectProcessor = new Stage();
        pipeline.bufferListener = () -> calls.add("handled");
        pipeline.encoder = new EncoderHandle() {
            boolean ending;

            public void prepareInput(long timeoutUs) { }

            public void queueInput(ByteBuffer buffer, int size, long timeUs, int flags) { calls.add("queue " + size + " at " + timeUs); }

            @Override
            public void signalEndOfStream(long timeUs) {
                calls.add("end at " + timeUs);
                ending = true;
            }

            // Draining keeps going until end of stream is signalled.
            public boolean drainOutput() { return !ending; }
        };
        return pipeline;
    }

    @Test
    public void audioFeedKindQueuesOrDrops() {
        AudioEncoderPipeline pipeline = pipeline();
        pipeline.running = true;
        // Kind 38 queues 4096 bytes at time 0, then the next buffer at 256000 µs. That is 4096
        // bytes / 2 per sample / 8000 Hz = 0.256 s, for one channel.
        run(pipeline, ByteBuffer.allocate(4096), 38);
        run(pipeline, ByteBuffer.allocate(4096), 38);
        pipeline.running = false;
        // When the pipeline is not running, kind 38 still calls the listener but queues nothing,
        // so bytesWritten stays 8192.
        run(pipeline, ByteBuffer.allocate(4096), 38);
        assertEquals(8192, pipeline.bytesWritten);
        expect("queue 4096 at 0", "handled", "queue 4096 at 256000", "handled", "handled");
    }

    @Test
    public void audioDrainKindCompletesOrFailsCallback() throws Exception {
        AudioEncoderPipeline pipeline = pipeline();
        pipeline.running = true;
        // 16000 bytes at 2 bytes per sample and 8000 Hz is 1 s, which is the end-of-stream time of
        // 1000000 µs.
        pipeline.bytesWritten = 16000;
        var done = new ResultCompleter();
        // Kind 39 signals end of stream, completes the callback with null and stops the pipeline.
        run(new CallbackRef(done), pipeline, 39);
        assertNull(done.get());
        assertFalse(pipeline.isRunning());
        expect("end at 1000000");
        // Without an encoder, kind 39 fails the callback with this message instead.
        pipeline.encoder = null;
        var failed = new ResultCompleter();
        run(new CallbackRef(failed), pipeline, 39);
        Throwable cause = assertThrows(ExecutionException.class, failed::get).getCause();
        assertEquals("Audio processors drained before encoder was started", cause.getMessage());
    }
}
