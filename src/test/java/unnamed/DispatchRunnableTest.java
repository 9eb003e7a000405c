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
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();
    private final MeasurementConfig config = new MeasurementConfig();
    private final MeasurementLog log = new MeasurementLog();
    private final ServiceHost host = new ServiceHost(app, config, log, new AppInfo("app1"));
    private final MeasurementServiceManager manager = host.serviceManager;
    private final AppMetadata metadata = new AppMetadata("app1");

    private MeasurementServiceApi api(String name, boolean fail) {
        return new MeasurementServiceApi() {
            private void call(String method) throws RemoteException {
                if (fail) {
                    throw new RemoteException("gone");
                }
                calls.add(name + " " + method);
            }

            @Override
            public void resetData(AppMetadata m) throws RemoteException {
                call("reset");
            }

            @Override
            public void logAppLaunch(AppMetadata m) throws RemoteException {
                call("launch");
            }

            @Override
            public void logAppBackgrounded(AppMetadata m) throws RemoteException {
                call("background");
            }

            @Override
            public void setCurrentScreen(long id, String screenName, String screenClass, String packageName) throws RemoteException {
                call("screen " + id + " " + screenName + " " + packageName);
            }

            @Override
            public void setMeasurementEnabled(AppMetadata m) throws RemoteException {
                call("enabled");
            }

            @Override
            public void setConsentSettings(AppMetadata m) throws RemoteException {
                call("consent " + (m == metadata));
            }
        };
    }

    @Test
    public void measurementEnabledKindSetsAndStoresTheFlag() {
        MeasurementFrontend frontend = new MeasurementFrontend(host.prefs);
        new DispatchRunnable(frontend, Boolean.FALSE, 0).run();
        assertEquals(Boolean.FALSE, frontend.measurementEnabled);
        assertFalse(host.prefs.getPreferences().getBoolean("measurement_enabled", true));
    }

    @Test
    public void doubleSettingKindUsesAParsedOverrideElseTheDefault() {
        AtomicReference result = new AtomicReference();
        config.overrides.put("app1", ConfigFlags.doubleSetting.key, "0.5");
        new DispatchRunnable(host, result, 1).run();
        assertEquals(0.5, result.get());
        config.overrides.put("app1", ConfigFlags.doubleSetting.key, "abc");
        new DispatchRunnable(host, result, 1).run();
        assertEquals(0.0, result.get());
        new DispatchRunnable(new ServiceHost(app, config, log, new AppInfo("")), result, 1).run();
        assertEquals(0.0, result.get());
    }

    @Test
    public void consentKindStoresAPrecedingSourceAndSendsOrQueuesIt() {
        manager.metadata = metadata;
        new DispatchRunnable(new ConsentSettings(10, "granted"), host, 2).run();
        SharedPreferences prefs = host.prefs.getPreferences();
        assertEquals("granted", prefs.getString("dma_consent_settings", null));
        assertTrue(calls.isEmpty());
        manager.setService(api("s", false));
        assertEquals(Arrays.asList("s consent true"), calls);
        new DispatchRunnable(new ConsentSettings(20, "denied"), host, 2).run();
        assertEquals(Arrays.asList("s consent true", "s consent true"), calls);

        new DispatchRunnable(new ConsentSettings(200, "lower"), host, 2).run();
        assertEquals("denied", prefs.getString("dma_consent_settings", null));
        assertEquals("Lower precedence consent source ignored, proposed source, 200", log.debug.messages.get(0));
    }

    @Test
    public void serviceKindsCallTheConnectedServiceAndLogWithoutOne() {
        manager.service = api("s", false);
        for (int kind = 3; kind <= 8; kind++) {
            new DispatchRunnable(kind == 6 ? new ScreenInfo(7, "home", "Main") : metadata, manager, kind).run();
        }
        new DispatchRunnable(null, manager, 6).run();
        assertEquals(Arrays.asList("s reset", "s launch", "s background", "s screen 7 home " + app.getPackageName(),
                "s enabled", "s consent true", "s screen 0 null " + app.getPackageName()), calls);
        assertTrue(manager.lastActiveMillis > 0);

        manager.service = api("s", true);
        new DispatchRunnable(metadata, manager, 3).run();
        assertEquals("Failed to reset data on the service: remote exception, android.os.RemoteException: gone", log.error.messages.get(0));

        manager.service = null;
        for (int kind = 3; kind <= 8; kind++) {
            new DispatchRunnable(metadata, manager, kind).run();
        }
        assertEquals(6, log.error.messages.size());
        assertEquals(Arrays.asList("Failed to send app backgrounded"), log.warn.messages);
    }

    @Test
    public void connectionKindsSetTheFirstServiceDropItAndHandleLoss() {
        ServiceConnectionListener listener = new ServiceConnectionListener(manager);
        listener.connecting = true;
        MeasurementServiceApi first = api("first", false);
        new DispatchRunnable(first, listener, 9).run();
        new DispatchRunnable(api("second", false), listener, 11).run();
        assertSame(first, manager.service);
        assertFalse(listener.connecting);
        new DispatchRunnable(new ComponentName("p", "c"), listener, 10).run();
        assertNull(manager.service);

        config.enabledFlags.add(ConfigFlags.connectionErrorFlag.key);
        manager.service = first;
        new DispatchRunnable(new ConnectionResult(7777), listener, 12).run();
        assertNull(manager.service);
        assertFalse(manager.connectionLost);
        new DispatchRunnable(new ConnectionResult(1), listener, 12).run();
        assertTrue(manager.connectionLost);
    }

    @Test
    public void handOffKindsPassTheirArgumentOn() {
        JobHolder jobs = new JobHolder((JobHandler) params -> calls.add("job"));
        new DispatchRunnable(jobs, (JobParameters) null, 13).run();

        PendingTaskList list = new PendingTaskList();
        new DispatchRunnable(list, () -> calls.add("task 1"), 14).run();
        assertEquals(Arrays.asList("job"), calls);
        list.ready = true;
        new DispatchRunnable(list, () -> calls.add("task 2"), 14).run();

        new DispatchRunnable(new WebViewHolder((JavascriptBridge) data -> calls.add("bridge " + data)), "d", 18).run();
        ShareState share = new ShareState();
        ShareValue value = new ShareValue();
        share.callback = v -> calls.add("share " + (v == value));
        new DispatchRunnable(share, value, 19).run();
        assertSame(value, share.value);
        assertEquals(Arrays.asList("job", "task 1", "task 2", "bridge d", "share true"), calls);
    }

    @Test
    public void unknownKindSendsTheEscapedJsonToTheWebView() {
        WebView webView = new WebView(app);
        new DispatchRunnable(new JsonWebViewHost(webView), "{\"a\":\"<b>\n\u2028\"}", 99).run();
        assertEquals("receiveDataJson(\"{\\\"a\\\":\\\"\\u003cb\\u003e\\n\\u2028\\\"}\")", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void continueWithKindCompletesWithTheValueOrTheUnwrappedFailureOrCancel() {
        Task source = new TaskCompletionSource();
        source.setResult(2);
        TaskCompletionSource completion = new TaskCompletionSource();
        new DispatchRunnable(new TaskHolder(completion, (Continuation) t -> (Integer) t.getResult() * 10), source, 15).run();
        assertEquals(20, completion.getResult());

        IOException cause = new IOException("io");
        TaskCompletionSource failed = new TaskCompletionSource();
        new DispatchRunnable(new TaskHolder(failed, (Continuation) t -> {
            throw new TaskExecutionException(cause);
        }), source, 15).run();
        assertSame(cause, failed.getException());

        TaskCompletionSource canceledSource = new TaskCompletionSource();
        canceledSource.setCanceled();
        TaskCompletionSource canceled = new TaskCompletionSource();
        new DispatchRunnable(new TaskHolder(canceled, (Continuation) t -> {
            throw new AssertionError("not called");
        }), canceledSource, 15).run();
        assertTrue(canceled.isCanceled());
    }

    @Test
    public void taskReturningKindsFollowTheReturnedTaskOrFail() {
        Task source = new TaskCompletionSource();
        source.setResult("in");
        TaskCompletionSource next = new TaskCompletionSource();
        TaskCompletionSource completion = new TaskCompletionSource();
        new DispatchRunnable(new TaskContinuationHolder((Continuation) t -> next, completion), source, 16).run();
        assertFalse(completion.isComplete());
        next.setResult("out");
        assertEquals("out", completion.getResult());

        TaskCompletionSource nulled = new TaskCompletionSource();
        new DispatchRunnable(new TaskContinuationHolder((Continuation) t -> null, nulled), source, 16).run();
        assertTrue(nulled.getException() instanceof NullPointerException);

        TaskCompletionSource viaSuccess = new TaskCompletionSource();
        TaskCompletionSource failing = new TaskCompletionSource();
        new DispatchRunnable(new TaskContinuationHolder((SuccessContinuation) v -> failing, viaSuccess), source, 17).run();
        IOException failure = new IOException("x");
        failing.setException(failure);
        assertSame(failure, viaSuccess.getException());

        TaskCompletionSource canceled = new TaskCompletionSource();
        new DispatchRunnable(new TaskContinuationHolder((SuccessContinuation) v -> {
            throw new CancellationException();
        }, canceled), source, 17).run();
        assertTrue(canceled.isCanceled());
    }

    @Test
    public void priorityKindSetsThePriorityThenRunsThePayload() {
        new DispatchRunnable(new PriorityConfig(10), (Runnable) () -> calls.add("priority " + Process.getThreadPriority(Process.myTid())), 20).run();
        assertEquals(Arrays.asList("priority 10"), calls);
    }

    @Test
    public void accountKindSetsUpTheNamedAccountOrClosesTheHost() {
        shadowOf(AccountManager.get(app)).addAccount(new Account("me", "type"));
        AccountsLoader loader = new AccountsLoader(app, DirectExecutor.INSTANCE);
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        AccountFragment found = new AccountFragment("me", loader, activity);
        new DispatchRunnable(found, "Me", 21).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("me", found.account.name);
        assertEquals("Me", found.accountLabel);
        assertTrue(found.ready);
        assertFalse(activity.isFinishing());

        AccountFragment missing = new AccountFragment("other", loader, activity);
        new DispatchRunnable(missing, "Other", 21).run();
        assertEquals(2, activity.state);
        assertTrue(activity.isFinishing());
        assertNull(missing.account);
    }

    @Test
    public void receiverKindsHandTheirValues() {
        NativeCrashHandlerImpl crashes = new NativeCrashHandlerImpl();
        CrashReport report = new CrashReport();
        new DispatchRunnable(report, crashes, 22).run();
        ResultLogger results = new ResultLogger();
        new DispatchRunnable(results, OptionalResult.of("r"), 23).run();
        new DispatchRunnable(results, OptionalResult.of(null), 23).run();
        EventDispatcher dispatcher = new EventDispatcher(new EventDispatcherOwner((event, name) -> calls.add(event + " " + name)));
        new DispatchRunnable(new PackageRef("pkg"), dispatcher, 24).run();
        new DispatchRunnable(new PackageRef("pkg"), dispatcher, 25).run();
        ResultData data = new ResultData();
        new DispatchRunnable((ResultSink) d -> calls.add("sink " + (d == data)), data, 26).run();
        new DispatchRunnable((ModuleHandler) e -> calls.add("module"), new ModuleEvent(), 40).run();
        assertEquals(Arrays.asList(report), crashes.reports);
        assertEquals(Arrays.asList("r"), results.results);
        assertEquals(Arrays.asList("5 pkg", "6 pkg", "sink true", "module"), calls);
    }

    @Test
    public void prefsKindRemovesOnlyStringsEqualToThePayload() {
        SharedPreferences prefs = PreferenceStore.getPreferences(app);
        prefs.edit().putString("a", "acct").putString("b", "other").putString("c", "acct").putInt("d", 1).commit();
        new DispatchRunnable(app, "acct", 27).run();
        assertEquals(2, prefs.getAll().size());
        assertEquals("other", prefs.getString("b", null));
    }

    @Test
    public void registrationKindLogsOnlyAnUnregisteredPackage() {
        DeclarativeRegistry.register("known", new Object());
        new DispatchRunnable(new FlagContext(app), "known", 28).run();
        new DispatchRunnable(new FlagContext(app), "pkg", 28).run();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PhenotypeCombinedFlags");
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).msg.startsWith("Config package pkg cannot use PROCESS_STABLE"));
    }

    @Test
    public void flagFutureKindsWarnOnFailureAndSetTheProvider() {
        FlagStore store = new FlagStore("flags");
        SettableFuture<Object> registration = SettableFuture.create();
        new DispatchRunnable(store, registration, 29).run();
        registration.setException(new IOException("x"));
        new DispatchRunnable(store, Futures.immediateFailedFuture(new IOException("y")), 31).run();
        new DispatchRunnable(store, Futures.immediateFuture("ok"), 30).run();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MobStoreFlagStore");
        assertEquals(2, logs.size());
        assertTrue(logs.get(0).msg.startsWith("Failed to register flag update listener on flag read for: flags"));
        assertTrue(logs.get(1).msg.startsWith("Failed to store account on flag read for: flags"));

        ProviderHolder holder = new ProviderHolder();
        ProviderInstance instance = new ProviderInstance();
        new DispatchRunnable(holder, Futures.immediateFuture(instance), 32).run();
        assertSame(instance, holder.instanceRef.get());
        assertThrows(RuntimeException.class, () -> new DispatchRunnable(holder, Futures.immediateFailedFuture(new IOException()), 32).run());
        assertSame(instance, holder.instanceRef.get());
    }

    @Test
    public void batchKindsPublishEachEventInItsOwnBatch() {
        List<EventBatch> batches = new ArrayList<>();
        EventEntry entry = new EventEntry();
        EventFactory factory = () -> entry;
        new DispatchRunnable(new PlaybackLogger(batches::add), factory, 33).run();
        new DispatchRunnable(new SessionLogger(batches::add), factory, 34).run();
        assertEquals(2, batches.size());
        assertEquals(Arrays.asList(entry), batches.get(1).entries);
    }

    @Test
    public void surfaceKindsKeepTheNewestRequestUntilATextureServesIt() {
        CameraController controller = new CameraController();
        SurfaceRequest older = new SurfaceRequest(new Size(640, 480));
        SurfaceRequest newer = new SurfaceRequest(new Size(640, 480));
        new DispatchRunnable(older, controller, 35).run();
        new DispatchRunnable(newer, controller, 35).run();
        assertTrue(older.cancelled);
        SurfaceTexture texture = new SurfaceTexture(0);
        new DispatchRunnable(texture, controller, 37).run();
        assertSame(texture, newer.providedTexture);
        assertNull(controller.pendingSurfaceRequest);
        SurfaceRequest direct = new SurfaceRequest(new Size(320, 240));
        new DispatchRunnable(direct, controller, 35).run();
        assertSame(texture, direct.providedTexture);
    }

    @Test
    public void zoomKindReportsFailuresButNotCancels() {
        CameraController controller = new CameraController();
        controller.errorCallback = (e, fatal, code) -> calls.add(e.getMessage() + " " + fatal + " " + code);
        new DispatchRunnable(controller, Futures.immediateFailedFuture(new ZoomCancelledException("newer")), 36).run();
        new DispatchRunnable(controller, Futures.immediateFuture(null), 36).run();
        new DispatchRunnable(controller, Futures.immediateFailedFuture(new IOException("lens")), 36).run();
        assertEquals(Arrays.asList("Could not set the given zoom level. false 0"), calls);
    }

    private static final class Stage implements AudioProcessorStage {
        ByteBuffer output;
        boolean ended;

        @Override
        public boolean isActive() {
            return true;
        }

        @Override
        public void queueInput(ByteBuffer input) {
            output = input;
        }

        @Override
        public ByteBuffer getOutput() {
            return output;
        }

        @Override
        public void queueEndOfStream() {
            ended = true;
        }

        @Override
        public boolean isEnded() {
            return ended;
        }
    }

    private AudioEncoderPipeline pipeline() {
        AudioEncoderPipeline pipeline = new AudioEncoderPipeline(8000, 1);
        pipeline.resampler = new Stage();
        pipeline.effectProcessor = new Stage();
        pipeline.bufferListener = () -> calls.add("handled");
        pipeline.encoder = new EncoderHandle() {
            boolean ending;

            @Override
            public void prepareInput(long timeoutUs) {
            }

            @Override
            public void queueInput(ByteBuffer buffer, int size, long timeUs, int flags) {
                calls.add("queue " + size + " at " + timeUs);
            }

            @Override
            public void signalEndOfStream(long timeUs) {
                calls.add("end at " + timeUs);
                ending = true;
            }

            @Override
            public boolean drainOutput() {
                return !ending;
            }
        };
        return pipeline;
    }

    @Test
    public void audioFeedKindQueuesThroughTheStagesOrDropsWhenStopped() {
        AudioEncoderPipeline pipeline = pipeline();
        pipeline.running = true;
        new DispatchRunnable(pipeline, ByteBuffer.allocate(4096), 38).run();
        new DispatchRunnable(pipeline, ByteBuffer.allocate(4096), 38).run();
        pipeline.running = false;
        new DispatchRunnable(pipeline, ByteBuffer.allocate(4096), 38).run();
        assertEquals(8192, pipeline.bytesWritten);
        assertEquals(Arrays.asList("queue 4096 at 0", "handled", "queue 4096 at 256000", "handled", "handled"), calls);
    }

    @Test
    public void audioDrainKindEndsTheStreamAndCompletesOrFailsTheCallback() throws Exception {
        AudioEncoderPipeline pipeline = pipeline();
        pipeline.running = true;
        pipeline.bytesWritten = 16000;
        ResultCompleter done = new ResultCompleter();
        new DispatchRunnable(new CallbackRef(done), pipeline, 39).run();
        assertNull(done.get());
        assertFalse(pipeline.isRunning());
        assertEquals(Arrays.asList("end at 1000000"), calls);

        pipeline.encoder = null;
        ResultCompleter failed = new ResultCompleter();
        new DispatchRunnable(new CallbackRef(failed), pipeline, 39).run();
        Throwable cause = assertThrows(ExecutionException.class, failed::get).getCause();
        assertEquals("Audio processors drained before encoder was started", cause.getMessage());
    }
}
