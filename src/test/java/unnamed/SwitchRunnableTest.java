/*
 * Tests SwitchRunnable, which takes up to four arguments plus a kind number and whose run()
 * performs the action chosen by that kind. It also tests CaptureCallbackRelay, which forwards
 * camera capture callbacks through an executor. Collaborators are faked with lambdas and anonymous
 * classes that record into calls, with dynamic proxies (the item helper and Recorder), and with
 * Robolectric's Android classes and main looper. Each test builds one kind's arguments, runs it,
 * and checks the recorded calls or the state left behind. The kinds covered are 1 and 4 to 20.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Application;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.os.ResultReceiver;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import com.google.common.util.concurrent.SettableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class SwitchRunnableTest {
    private void expect(Object... expected) {
        assertEquals(Arrays.asList(expected), calls);
    }

    private final List<String> calls = new ArrayList<>();

    /**
     * The proxy answers only isEnabled and hasSubMenu from the given flags. Every other method
     * returns null.
     */
    private static MenuItem item(boolean enabled, boolean subMenu) {
        return (MenuItem) Proxy.newProxyInstance(MenuItem.class.getClassLoader(), new Class[]{MenuItem.class},
                (proxy, method, args) -> method.getName().equals("isEnabled") ? enabled
                        : method.getName().equals("hasSubMenu") ? subMenu : null);
    }

    @Test
    public void captureRelayForwardsOnExecutor() {
        CameraCaptureSession.CaptureCallback target = new CameraCaptureSession.CaptureCallback() {
            public void onCaptureCompleted(CameraCaptureSession s, CaptureRequest r, TotalCaptureResult result) { calls.add("completed"); }

            public void onCaptureProgressed(CameraCaptureSession s, CaptureRequest r, CaptureResult result) { calls.add("progressed"); }

            public void onCaptureFailed(CameraCaptureSession s, CaptureRequest r, CaptureFailure failure) { calls.add("failed"); }
        };
        List<Runnable> queued = new ArrayList<>();
        // The relay's executor only queues, so the target sees nothing until the queued runnables
        // run. They then run in arrival order.
        var relay = new CaptureCallbackRelay(target, queued::add);
        relay.onCaptureCompleted(null, null, null);
        relay.onCaptureProgressed(null, null, null);
        relay.onCaptureFailed(null, null, null);
        queued.forEach(Runnable::run);
        expect("completed", "progressed", "failed");
    }

    @Test
    public void menuKindClosesParentAndOpensEnabledSubmenu() {
        var popup = new MenuPopup();
        var parent = new MenuModel() {
            // Records whether the popup's closingImmediately flag was set at the moment close was
            // called.
            public void close(boolean animate) { calls.add("close " + animate + " immediately=" + popup.closingImmediately); }

            @Override
            public boolean performItemAction(MenuItem item, int flags) {
                calls.add("perform " + flags);
                return true;
            }
        };
        var hover = new MenuHoverCallback(popup);
        // For an enabled item with a submenu, kind 1 closes the parent without animation while
        // closingImmediately is true, performs the item action with flags 4, then clears the flag.
        new SwitchRunnable(hover, new MenuEntry(parent), item(true, true), parent, 1).run();
        expect("close false immediately=true", "perform 4");
        assertFalse(popup.closingImmediately);

        calls.clear();
        // Of these two runs, one with a disabled item and one with a null entry, only one closes
        // the parent, and neither performs the item action.
        new SwitchRunnable(hover, new MenuEntry(parent), item(false, true), parent, 1).run();
        new SwitchRunnable(hover, (MenuEntry) null, item(true, false), parent, 1).run();
        expect("close false immediately=true");
    }

    @Test
    public void listenerKindRegisters() {
        var registry = new ExecutorListenerRegistry();
        var key = new ListenerKey();
        var listener = new StateListener() {
        };
        Executor executor = DirectExecutor.INSTANCE;
        // Kind 4 stores the listener and the executor under the same key in their two maps.
        new SwitchRunnable(registry, key, executor, listener, 4).run();
        assertSame(listener, registry.listeners.get(key));
        assertSame(executor, registry.executors.get(key));
    }

    @Test
    public void submitKindCompletesOrFailsTheCompleter() throws Exception {
        var config = new CaptureConfig();
        Map params = new java.util.HashMap();
        var ok = new ResultCompleter();
        // The flags show that kind 5 passes the very same config and params objects to submit. On
        // success the completer gets null.
        new SwitchRunnable(new CaptureSubmitter((c, m) -> calls.add("submit " + (c == config) + (m == params))), config, params, ok, 5).run();
        expect("submit truetrue");
        assertNull(ok.get());

        var failure = new IllegalStateException("closed");
        var failed = new ResultCompleter();
        // An exception thrown by submit becomes the completer's failure, reported as the cause of
        // get's ExecutionException.
        new SwitchRunnable(new CaptureSubmitter((c, m) -> { throw failure; }), config, params, failed, 5).run();
        ExecutionException e = assertThrows(ExecutionException.class, failed::get);
        assertSame(failure, e.getCause());
    }

    @Test
    public void surfaceKindReleasesAndClearsSamePair() {
        var holder = new SurfaceOutputHolder();
        holder.outputs.add("output");
        SettableFuture<Object> future = SettableFuture.create();
        holder.pendingFuture = future;
        holder.pendingRequest = new SurfaceRequestToken();
        android.view.Surface surface = new android.view.Surface(new android.graphics.SurfaceTexture(0));
        // Kind 6 clears the outputs, releases the surface and clears the pending future that
        // matches the one passed. The pending request is left set, since the token passed is a
        // different instance from the held one.
        new SwitchRunnable(holder, surface, future, new SurfaceRequestToken(), 6).run();
        assertTrue(holder.outputs.isEmpty());
        assertFalse(surface.isValid());
        assertNull(holder.pendingFuture);
        assertTrue(holder.pendingRequest != null);
    }

    @Test
    public void expandKindPreparesThenStarts() {
        var view = new View(RuntimeEnvironment.getApplication());
        view.setVisibility(View.GONE);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        // Kind 7 makes the gone view visible with scaleY 0 before starting the animator, so the
        // animation begins from a flat view.
        new SwitchRunnable(view, new ExpandTarget(), new AnimatedState(), animator, 7).run();
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(0f, view.getScaleY(), 0f);
        assertTrue(animator.isStarted());
    }

    private final List<Integer> codes = new ArrayList<>();
    /**
     * Built with a null handler, so results reach onReceiveResult on the sending thread during
     * run.
     */
    private final ResultReceiver receiver = new ResultReceiver(null) {
        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            codes.add(resultCode);
        }
    };

    @Test
    public void mediaBrowserKindsServeOnlyRegisteredClients() {
        var service = new BrowserServiceBase();
        var stub = new BrowserServiceStub(service);
        IBinder binder = new Binder();
        ServiceCallbacksRef client = () -> binder;
        var connection = new ClientConnection();
        ((ConnectionTable) service.connections).put(binder, connection);
        var token = new Object();
        connection.subscriptions.put("a", new ArrayList<>(Arrays.asList(new SubscriptionEntry(token), new SubscriptionEntry(new Object()))));
        connection.subscriptions.put("b", new ArrayList<>(Arrays.asList(new SubscriptionEntry(token))));
        // With a token, kind 8 removes only the entries holding that token, leaving one in "a".
        // With a null token it drops the whole "b" key.
        new SwitchRunnable(stub, client, "a", token, 8).run();
        new SwitchRunnable(stub, client, "b", (Object) null, 8).run();
        assertEquals(1, ((List) connection.subscriptions.get("a")).size());
        assertFalse(connection.subscriptions.containsKey("b"));

        new SwitchRunnable(stub, client, "item", receiver, 9).run();
        new SwitchRunnable(stub, client, "query", receiver, 10).run();
        // Kinds 9 and 10 each send result code −1 to the receiver for a registered client.
        assertEquals(Arrays.asList(-1, -1), codes);

        ServiceCallbacksRef stranger = Binder::new;
        // For a binder with no connection, none of kinds 8 to 10 changes subscriptions or sends a
        // result.
        new SwitchRunnable(stub, stranger, "a", (Object) null, 8).run();
        new SwitchRunnable(stub, stranger, "item", receiver, 9).run();
        new SwitchRunnable(stub, stranger, "query", receiver, 10).run();
        assertTrue(connection.subscriptions.containsKey("a"));
        assertEquals(2, codes.size());

        // A static loader returning null makes kind 9 throw IllegalStateException. The finally
        // block restores the static so other tests are unaffected.
        BrowserServiceBase.itemLoader = result -> null;
        try {
            assertThrows(IllegalStateException.class, () -> new SwitchRunnable(stub, client, "item", receiver, 9).run());
        } finally {
            BrowserServiceBase.itemLoader = null;
        }
    }

    @Test
    public void loadEventKindsPassThePair() {
        // The Recorder proxy turns each dispatcher call into "method arg..." in calls.
        LoadEventDispatcher dispatcher = Recorder.of(LoadEventDispatcher.class, calls, null);
        Object relay = new LoadEventRelay(new MediaSourceHost(dispatcher));
        var period = new PeriodId();
        Object event = new LoadEvent();
        Object data = new LoadData();
        new SwitchRunnable(relay, Pair.create(3, period), event, data, 11).run();
        new SwitchRunnable(relay, Pair.create(4, period), event, data, 12).run();
        String args = period + " " + event + " " + data;
        // The pair's int comes first, then the period, event and data. Kind 11 calls loadStarted
        // and kind 12 calls loadCompleted.
        expect("loadStarted 3 " + args, "loadCompleted 4 " + args);
    }

    @Test
    public void audioReleaseKindShutsTheExecutorAtZero() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Static state shared by releases: a count of 2 pending and the executor they use.
        AudioTrackReleaser.releaseExecutor = executor;
        AudioTrackReleaser.pendingReleases = 2;
        List<ReleaseNotice> notices = new ArrayList<>();
        AudioTrackCallback callback = notices::add;
        var handler = new Handler(Looper.getMainLooper());
        var notice = new ReleaseNotice();
        // The first release drops the count to 1 and keeps the executor.
        new SwitchRunnable(newTrack(), callback, handler, notice, 13).run();
        assertEquals(1, AudioTrackReleaser.pendingReleases);
        assertSame(executor, AudioTrackReleaser.releaseExecutor);
        // The second release reaches 0, shuts the executor down and clears the field. Its null
        // callback gets no notice.
        new SwitchRunnable(newTrack(), (AudioTrackCallback) null, handler, notice, 13).run();
        assertEquals(0, AudioTrackReleaser.pendingReleases);
        assertNull(AudioTrackReleaser.releaseExecutor);
        assertTrue(executor.isShutdown());
        // The notice is posted to the main looper, so it arrives only after idle, once for the
        // single non-null callback.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(notice), notices);
    }

    private static AudioTrack newTrack() {
        return new AudioTrack.Builder()
                .setAudioFormat(new AudioFormat.Builder().setSampleRate(44100).setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
                .setBufferSizeInBytes(4096).build();
    }

    @Test
    public void changeKindsDispatch() {
        var source = new ChangeSource() {
        };
        ChangeObserver observer = (s, change) -> calls.add((s == source) + " " + change);
        Collection changes = Arrays.asList("x", "y");
        new SwitchRunnable(source, new ChangeDispatcher(), observer, changes, 14).run();
        new SwitchRunnable(source, new ChangeDispatcher(), observer, changes, 15).run();
        // Kinds 14 and 15 both call the observer once for each change, in collection order,
        // passing the source.
        expect("true x", "true y", "true x", "true y");
    }

    @Test
    public void coroutineKindCompletesOrFailsTheResult() throws Exception {
        CoroutineContextRef context = key -> {
            // Records whether the key asked to be removed is the interceptor key, then returns
            // null as the context.
            calls.add("minus " + (key == InterceptorKeyHolder.KEY));
            return null;
        };
        TaskSource source = name -> null;
        SuspendBody body = s -> s == source ? "value" : null;
        var result = new DeferredResult();
        // Kind 16 removes the interceptor key from the context, runs the body with the task source
        // and completes the result with the body's value.
        new SwitchRunnable(context, result, source, body, 16).run();
        assertEquals("value", result.get());
        expect("minus true");

        var error = new AssertionError("boom");
        SuspendBody failing = s -> { throw error; };
        var failed = new DeferredResult();
        // A thrown Error is captured too, as the failed result's cause, instead of escaping run.
        new SwitchRunnable(context, failed, source, failing, 16).run();
        assertSame(error, assertThrows(ExecutionException.class, failed::get).getCause());
    }

    @Test
    public void workKindCancelsThenReschedules() {
        var settings = new WorkSettings();
        List schedulers = Arrays.asList(Recorder.of(WorkScheduler.class, calls, null), Recorder.of(WorkScheduler.class, calls, null));
        new SwitchRunnable(schedulers, new WorkId("w1"), settings, (androidx.work.impl.WorkDatabase) null, 17).run();
        // Kind 17 first cancels the work id on every scheduler and only then schedules the
        // settings on each, hence the two cancels before the two schedules.
        expect("cancel w1", "cancel w1", "schedule " + settings, "schedule " + settings);
    }

    @Test
    public void playerKindStreamsUntilLifecycleEvent() {
        var lifecycle = new EventStream();
        InstanceProvider provider = () -> (LifecycleSource) () -> lifecycle;
        var source = new PlayerStateSource();
        PlayerBinder binder = Recorder.of(PlayerBinder.class, calls, null);
        StreamScheduler scheduler = command -> {
            calls.add("scheduled");
            command.run();
        };
        new SwitchRunnable(binder, provider, source, scheduler, 18).run();
        source.current.stateStream.emit("playing");
        source.current.eventSource.stream.emit("seek");
        lifecycle.emit("stop");
        source.current.stateStream.emit("paused");
        source.current.eventSource.stream.emit("end");
        // Kind 18 routes each state and event emission through the scheduler to the binder. After
        // the lifecycle stream emits, later emissions are no longer delivered.
        expect("scheduled", "onState playing", "scheduled", "onEvent seek");
    }

    @Test
    public void bindKindBindsBothProvidersOnTheScheduler() {
        InstanceProvider first = () -> 1;
        InstanceProvider second = () -> 2;
        StreamScheduler scheduler = Runnable::run;
        StreamBinder binder = (a, b, s) -> calls.add(a.get() + " " + b.get() + " " + (s == scheduler));
        new SwitchRunnable(binder, second, first, scheduler, 19).run();
        // The binder receives the providers in constructor order, second before first, which
        // prints "2 1", along with the same scheduler.
        expect("2 1 true");
    }

    @Test
    public void defaultKindNavigatesToMappedUri() {
        Application app = RuntimeEnvironment.getApplication();
        Object navigator = new UriNavigator(uri -> uri.buildUpon().appendPath("mapped").build());
        Object context = new NavigationContext(app);
        Object uri = Uri.parse("app://home");
        // Kind 20 maps the URI through the navigator's mapper and starts an activity whose data is
        // the mapped URI, here with an empty Optional.
        new SwitchRunnable(navigator, uri, context, Optional.empty(), 20).run();
        assertEquals(Uri.parse("app://home/mapped"), shadowOf(app).getNextStartedActivity().getData());
    }
}
