/*
 * A Runnable whose integer kind picks one of many unrelated deferred actions, so work can be
 * handed to an executor or handler. The actions include relaying camera capture callbacks, adding
 * a listener, submitting capture requests, releasing an output surface, starting an expand
 * animation and answering media-browser requests. Others forward media load events, release an
 * AudioTrack, dispatch change notifications, bind player streams, reschedule work and navigate to
 * a mapped URI. Each constructor writes its typed parameters into the four Object slots in its own
 * order, and run casts them back for each kind. The kind given must therefore match the
 * constructor used.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.os.ResultReceiver;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;

import androidx.work.impl.WorkDatabase;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.Executor;

public final class SwitchRunnable implements Runnable {
    /**
     * Chooses the action in run; kinds with no case of their own, in the switch or in the outer
     * checks, fall to the URI-navigation default.
     */
    private final int kind;
    /**
     * The slot a parameter lands in depends on the constructor, not on the parameter's role. Check
     * the constructor before changing how a case reads these fields.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public SwitchRunnable(ExecutorListenerRegistry firstArg, ListenerKey secondArg, Executor thirdArg, StateListener fourthArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    /**
     * Used for request submission (kind 5): the completer goes to firstArg, the submitter to
     * secondArg, the map to thirdArg and the config to fourthArg.
     */
    public SwitchRunnable(CaptureSubmitter secondArg, CaptureConfig fourthArg, Map thirdArg, ResultCompleter firstArg, int kind) {
        this.kind = kind;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
    }

    public SwitchRunnable(SurfaceOutputHolder firstArg, Surface fourthArg, ListenableFuture thirdArg, SurfaceRequestToken secondArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
    }

    public SwitchRunnable(View secondArg, ExpandTarget thirdArg, AnimatedState firstArg, ValueAnimator fourthArg, int kind) {
        this.kind = kind;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
    }


    /**
     * Used for the blocking run (kind 16): the body goes to firstArg, the context to secondArg,
     * the deferred result to thirdArg and the source to fourthArg.
     */
    public SwitchRunnable(CoroutineContextRef secondArg, DeferredResult thirdArg, TaskSource fourthArg, SuspendBody firstArg, int kind) {
        this.kind = kind;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.firstArg = firstArg;
    }

    public SwitchRunnable(List thirdArg, WorkId firstArg, WorkSettings fourthArg, WorkDatabase secondArg, int kind) {
        this.kind = kind;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
    }

    public SwitchRunnable(BrowserServiceStub secondArg, ServiceCallbacksRef firstArg, String thirdArg, Object fourthArg, int kind) {
        this.kind = kind;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    public SwitchRunnable(AudioTrack fourthArg, AudioTrackCallback thirdArg, Handler secondArg, ReleaseNotice firstArg, int kind) {
        this.kind = kind;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    public SwitchRunnable(ChangeSource firstArg, ChangeDispatcher secondArg, ChangeObserver fourthArg, Collection thirdArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
    }

    public SwitchRunnable(PlayerBinder fourthArg, InstanceProvider firstArg, PlayerStateSource secondArg, StreamScheduler thirdArg, int kind) {
        this.kind = kind;
        this.fourthArg = fourthArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    public SwitchRunnable(StreamBinder fourthArg, InstanceProvider secondArg, InstanceProvider firstArg, StreamScheduler thirdArg, int kind) {
        this.kind = kind;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
    }

    public SwitchRunnable(MenuHoverCallback fourthArg, MenuEntry secondArg, MenuItem thirdArg, MenuModel firstArg, int kind) {
        this.kind = kind;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
    }

    /**
     * Untyped form. The slot order follows the parameter list, secondArg, fourthArg, firstArg,
     * thirdArg, and each kind's casts decide the types actually needed.
     */
    public SwitchRunnable(Object secondArg, Object fourthArg, Object firstArg, Object thirdArg, int kind) {
        this.kind = kind;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Failure form: the request lands in firstArg and the failure in secondArg. This is why kind 3
     * reads the request from a different slot than kinds 0 and 2.
     */
    public SwitchRunnable(CaptureCallbackRelay thirdArg, CameraCaptureSession fourthArg, CaptureRequest firstArg, CaptureFailure secondArg, int kind) {
        this.kind = kind;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Result form: the result lands in firstArg and the request in secondArg, which is the layout
     * kinds 0 and 2 read.
     */
    public SwitchRunnable(CaptureCallbackRelay thirdArg, CameraCaptureSession fourthArg, CaptureRequest secondArg, CaptureResult firstArg, int kind) {
        this.kind = kind;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // Kinds 16, 17 and 19 are handled by the outer else branches further down; every other
        // kind goes through the switch.
        if (kind != 16) {
            if (kind != 17) {
                if (kind != 19) {
                    switch (kind) {
                        case 0: {
                            CaptureCallbackRelay relay = (CaptureCallbackRelay) thirdArg;
                            CaptureResult result = (CaptureResult) firstArg;
                            CameraCaptureSession captureSession = (CameraCaptureSession) fourthArg;
                            CaptureRequest captureRequest = (CaptureRequest) secondArg;
                            // The stored result must really be a TotalCaptureResult, or the cast
                            // fails before the callback runs.
                            relay.callback.onCaptureCompleted(captureSession, captureRequest, (TotalCaptureResult) result);
                            return;
                        }
                        case 1: {
                            Object entry = secondArg;
                            if (entry != null) {
                                // When an entry is present, its menu is closed with the popup's
                                // closingImmediately flag raised. The flag is lowered again right
                                // after, so it is set only while close runs.
                                MenuHoverCallback hoverCallback = (MenuHoverCallback) fourthArg;
                                hoverCallback.popup.closingImmediately = true;
                                MenuModel parentMenu = (MenuModel) ((MenuEntry) entry).menu;
                                parentMenu.close(false);
                                hoverCallback.popup.closingImmediately = false;
                            }
                            MenuItem menuItem = (MenuItem) thirdArg;
                            // Only an enabled item that has a submenu goes on to
                            // performItemAction; any other item ends the task after the optional
                            // close.
                            if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
                                ((MenuModel) firstArg).performItemAction(menuItem, 4);
                                return;
                            }
                            return;
                        }
                        case 2: {
                            CaptureResult partialResult = (CaptureResult) firstArg;
                            ((CaptureCallbackRelay) thirdArg).callback.onCaptureProgressed((CameraCaptureSession) fourthArg, (CaptureRequest) secondArg, partialResult);
                            return;
                        }
                        case 3: {
                            CaptureFailure failure = (CaptureFailure) secondArg;
                            ((CaptureCallbackRelay) thirdArg).callback.onCaptureFailed((CameraCaptureSession) fourthArg, (CaptureRequest) firstArg, failure);
                            return;
                        }
                        case 4:
                            ((ExecutorListenerRegistry) firstArg).addListener(
                                    (ListenerKey) secondArg,
                                    (Executor) thirdArg,
                                    (StateListener) fourthArg
                            );
                            return;
                        case 5: {
                            Map map = (Map) thirdArg;
                            ResultCompleter completer = (ResultCompleter) firstArg;
                            try {
                                ((CaptureSubmitter) secondArg).requestProcessor.submitRequests((CaptureConfig) fourthArg, map);
                                completer.set(null);
                                return;
                            } catch (RuntimeException e) {
                                completer.setException(e);
                                return;
                            }
                        }
                        case 6:{
                            SurfaceOutputHolder holder = (SurfaceOutputHolder) firstArg;
                            // Outputs are detached before the surface is released. The pending
                            // future and request are cleared only if they are still the ones this
                            // task captured, so newer ones installed in the meantime stay.
                            holder.detachOutputs();
                            ((Surface) fourthArg).release();
                            if (holder.pendingFuture == thirdArg) {
                                holder.pendingFuture = null;
                            }
                            if (holder.pendingRequest == secondArg) {
                                holder.pendingRequest = null;
                                return;
                            }
                            return;
                        }

                        case 7: {
                            View view = (View) secondArg;
                            ExpandTarget expandTarget = (ExpandTarget) thirdArg;
                            AnimatedState state = (AnimatedState) firstArg;
                            // The views are set up before the animator starts, so its first frame
                            // uses the prepared state.
                            ExpansionAnimator.prepareViews(view, expandTarget, state);
                            ((ValueAnimator) fourthArg).start();
                            return;
                        }
                        case 8:{
                            // The caller is found by binder in the owning service's connection
                            // table; a callback that was never registered only logs a warning.
                            IBinder binder = ((ServiceCallbacksRef) firstArg).asBinder();
                            ConnectionTable connections = (ConnectionTable) ((BrowserServiceBase) ((BrowserServiceStub) secondArg).owner).connections;
                            ClientConnection connection = (ClientConnection) connections.get(binder);
                            if (connection == null) {
                                Log.w("MBServiceCompat", "removeSubscription for callback that isn't registered id=".concat(String.valueOf(thirdArg)));
                            } else {
                                Object id = thirdArg;
                                Object token = fourthArg;
                                boolean removed;

                                // With a null token, every subscription for the id is dropped.
                                // Otherwise only entries whose token is the same object by
                                // identity are removed: a list [a, b] with token a leaves [b], and
                                // an emptied list also removes the id.
                                if (token == null) {
                                    removed = connection.subscriptions.remove(id) != null;
                                } else {
                                    List list = (List) connection.subscriptions.get(id);
                                    if (list != null) {
                                        boolean found = false;
                                        Iterator it = list.iterator();
                                        while (it.hasNext()) {
                                            if (token == ((SubscriptionEntry) it.next()).token) {
                                                it.remove();
                                                found = true;
                                            }
                                        }

                                        if (list.size() == 0) {
                                            connection.subscriptions.remove(id);
                                        }
                                        removed = found;
                                    } else {
                                        removed = false;
                                    }
                                }

                                // A failed removal only logs; the string concatenation casts
                                // thirdArg to String, so it must be a String or null.
                                if (!removed) {
                                    Log.w("MBServiceCompat", "removeSubscription called for " + (String) thirdArg + " which is not subscribed");
                                    return;
                                }
                                return;
                            }
                            return;
                        }

                        case 9: {
                            IBinder binder = ((ServiceCallbacksRef) firstArg).asBinder();
                            ConnectionTable connections = (ConnectionTable) ((BrowserServiceBase) ((BrowserServiceStub) secondArg).owner).connections;
                            ClientConnection connection = (ClientConnection) connections.get(binder);
                            if (connection == null) {
                                Log.w("MBServiceCompat", "getMediaItem for callback that isn't registered id=".concat(String.valueOf(thirdArg)));
                                return;
                            } else {
                                Object mediaId = thirdArg;
                                ResultReceiver resultReceiver = (ResultReceiver) fourthArg;
                                // A pending result for the media id, bound to the receiver, is
                                // passed to loadItem. It must be sent or detached before loadItem
                                // returns, or an IllegalStateException follows.
                                PendingResult itemResult = new ItemResult(mediaId, resultReceiver);
                                BrowserServiceBase.loadItem(itemResult);

                                if (!itemResult.isDone()) {
                                    throw new IllegalStateException("onLoadItem must call detach() or sendResult() before returning for id=".concat(String.valueOf(mediaId)));
                                }
                                return;
                            }
                        }

                        case 10: {
                            IBinder binder = ((ServiceCallbacksRef) firstArg).asBinder();
                            ConnectionTable connections = (ConnectionTable) ((BrowserServiceBase) ((BrowserServiceStub) secondArg).owner).connections;
                            ClientConnection connection = (ClientConnection) connections.get(binder);
                            if (connection == null) {
                                Log.w("MBServiceCompat", "search for callback that isn't registered query=".concat(String.valueOf(thirdArg)));
                                return;
                            } else {
                                Object query = thirdArg;
                                ResultReceiver resultReceiver = (ResultReceiver) fourthArg;
                                PendingResult searchResult = new SearchResultSender(query, resultReceiver);
                                // The flags field is set before sendResult(null) is called
                                // directly. The isDone check then throws if the result is still
                                // neither sent nor detached.
                                searchResult.flags = 4;
                                searchResult.sendResult(null);

                                if (!searchResult.isDone()) {
                                    throw new IllegalStateException("onSearch must call detach() or sendResult() before returning for query=".concat(String.valueOf(query)));
                                }
                                return;
                            }
                        }

                        case 11: {
                            Pair pair = (Pair) fourthArg;
                            // The pair holds the window index and the period id; a null first
                            // element throws a NullPointerException on unboxing.
                            int windowIndex = (Integer) pair.first;
                            PeriodId periodId = (PeriodId) pair.second;

                            MediaSourceHost host = ((LoadEventRelay) secondArg).owner;
                            LoadEvent loadEvent = (LoadEvent) firstArg;
                            LoadData loadData = (LoadData) thirdArg;
                            // Kinds 11 and 12 unpack the same four values and differ only in
                            // calling loadStarted or loadCompleted on the owner's dispatcher.
                            host.eventDispatcher.loadStarted(windowIndex, periodId, loadEvent, loadData);
                            return;
                        }
                        case 12: {
                            Pair pair = (Pair) fourthArg;
                            int windowIndex = (Integer) pair.first;
                            PeriodId periodId = (PeriodId) pair.second;

                            MediaSourceHost host = ((LoadEventRelay) secondArg).owner;
                            LoadEvent loadEvent = (LoadEvent) firstArg;
                            LoadData loadData = (LoadData) thirdArg;
                            host.eventDispatcher.loadCompleted(windowIndex, periodId, loadEvent, loadData);
                            return;
                        }
                        case 13: {
                            Object releaseNotice = firstArg;
                            Object handler = secondArg;
                            Object callback = thirdArg;
                            AudioTrack audioTrack = (AudioTrack) fourthArg;
                            try {
                                // Flush and release sit in try so the finally block runs even when
                                // either call throws. The callback is still posted and the shared
                                // counter is still decremented.
                                audioTrack.flush();
                                audioTrack.release();
                            } finally {
                                // The callback is posted only when one exists and the handler's
                                // looper thread is still alive, wrapped as an IndexedTask of kind
                                // 19 carrying the release notice.
                                if (callback != null && ((Handler) handler).getLooper().getThread().isAlive()) {
                                    ((Handler) handler).post(new IndexedTask(callback, releaseNotice, 19, null));
                                }
                                // The pending-release count is decremented under the shared lock.
                                // The release that brings it to zero shuts the executor down and
                                // leaves the field null.
                                synchronized (AudioTrackReleaser.LOCK) {
                                    int pending = AudioTrackReleaser.pendingReleases - 1;
                                    AudioTrackReleaser.pendingReleases = pending;
                                    if (pending == 0) {
                                        AudioTrackReleaser.releaseExecutor.shutdown();
                                        AudioTrackReleaser.releaseExecutor = null;
                                    }
                                }
                            }
                            return;
                        }
                        case 14: {
                            ChangeDispatcher dispatcher = (ChangeDispatcher) secondArg;
                            // Kinds 14 and 15 run the same dispatch with the same four slots.
                            dispatcher.dispatch((ChangeSource) firstArg, (ChangeObserver) fourthArg, (Collection) thirdArg);
                            return;
                        }
                        case 15: {
                            ChangeDispatcher dispatcher = (ChangeDispatcher) secondArg;
                            dispatcher.dispatch((ChangeSource) firstArg, (ChangeObserver) fourthArg, (Collection) thirdArg);
                            return;
                        }
                        case 18: {
                            InstanceProvider provider = (InstanceProvider) firstArg;
                            // The lifecycle comes from the provider. The state stream and the
                            // event stream are each cut off by an UntilTransformer on lifecycle
                            // events and observed on the scheduler. They are consumed by
                            // StreamConsumer kinds 4 and 5 over fourthArg, and currentState is
                            // read separately for each.
                            LifecycleSource lifecycle = (LifecycleSource) provider.get();
                            PlayerStateSource stateSource = (PlayerStateSource) secondArg;
                            EventStream composed = stateSource.currentState().stateStream.compose(new UntilTransformer(lifecycle.lifecycleEvents(), 1));
                            StreamScheduler scheduler = (StreamScheduler) thirdArg;

                            EventStream stream = composed.observeOn(scheduler);

                            stream.subscribe(new StreamConsumer(fourthArg, 4));

                            stateSource.currentState().eventSource.toStream().compose(new UntilTransformer(lifecycle.lifecycleEvents(), 1)).observeOn(scheduler).subscribe(new StreamConsumer(fourthArg, 5));
                            return;
                        }
                        default: {
                            UriNavigator navigator = (UriNavigator) secondArg;
                            // The URI is mapped first, and the mapped URI is what gets navigated
                            // to, with the stored context and optional.
                            Uri uri = ((UriMapper) navigator.uriMapper).map((Uri) fourthArg);
                            navigator.navigate(uri, (NavigationContext) firstArg, (Optional) thirdArg);
                            return;
                        }
                    }
                } else {
                    ((StreamBinder) fourthArg).bind((InstanceProvider) secondArg, (InstanceProvider) firstArg, (StreamScheduler) thirdArg);
                    return;
                }
            } else {
                // Kind 17 cancels the work id on every scheduler in the list before rescheduling
                // through the same list, so cancellation comes first. An empty list cancels
                // nothing but still calls schedule.
                for (Object scheduler : (List) thirdArg) {
                    ((WorkScheduler) scheduler).cancel(((WorkId) firstArg).workSpecId);
                }
                WorkSchedulers.schedule((WorkSettings) fourthArg, (WorkDatabase) secondArg, (List) thirdArg);
                return;
            }
        } else {
            TaskSource source = (TaskSource) fourthArg;
            DeferredResult result = (DeferredResult) thirdArg;
            SuspendBody body = (SuspendBody) firstArg;
            try {
                // Kind 16 removes the element under InterceptorKeyHolder.KEY from the context,
                // then runs the body blocking on the current thread. Any Throwable, Errors
                // included, fails the deferred result instead of escaping run.
                CoroutineRunner.runBlockingWith(((CoroutineContextRef) secondArg).minusKey(InterceptorKeyHolder.KEY), new BlockingCall(source, result, body, null));
                return;
            } catch (Throwable t) {
                result.fail(t);
                return;
            }
        }
    }
}
