/*
 * Packs one deferred action into a Runnable. The constructors store an int kind and two untyped
 * objects, and run() switches on kind. Each case casts target and arg to the types that action
 * expects, then works on measurement-service calls, consent preferences, connection callbacks,
 * task continuations, account lookup, flags, event batches, camera surfaces or audio encoding. The
 * fields are final and set once, so an instance carries one action and repeats the same work if it
 * is run again. Kinds 0 through 40 have their own cases. Any other kind reaches the default, which
 * passes arg as an escaped string to a JavaScript call on a web view. Callers must pair each kind
 * with objects of matching types, because a wrong pairing only shows up as a ClassCastException
 * when run() reaches the cast.
 */
package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.os.Process;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.measurement.internal.AppMetadata;
import com.google.android.libraries.parenttools.youtube.ParentToolsActivity;
import com.google.android.libraries.performance.primes.metrics.crash.NativeCrashHandlerImpl;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

// Runs one of several deferred actions; kind selects the action and how arg and target are used.
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run(). Values 0 to 40 have their own cases, and any other value takes
     * the default JavaScript delivery.
     */
    private final int kind;
    /**
     * The action's second object. Its role changes with kind: for the service-call kinds it is the
     * service manager, while for the camera kinds it is the controller.
     */
    final Object arg;
    /**
     * The action's first object, such as a holder, payload, store or listener, depending on kind.
     */
    final Object target;


    /**
     * Stores the objects as target then arg. The byte[] overload takes them in the reverse order.
     */
    public DispatchRunnable(Object target, Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    /**
     * Nothing follows the switch, so break and return inside a case both end run(). Exceptions a
     * case does not catch, such as a ClassCastException from a wrong pairing, propagate to whoever
     * runs this Runnable.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0: target is the frontend and arg a Boolean, passed to setMeasurementEnabled
            // together with a fixed true.
            case 0:
                MeasurementFrontend _this = (MeasurementFrontend) target;
                Boolean notify = (Boolean) arg;
                _this.setMeasurementEnabled(notify, true);
                break;
            // Kind 1: arg is both the lock and an AtomicReference that receives the resolved
            // double setting for the current app.
            case 1:
                // Holding arg's monitor is required for the notify in the finally block. It also
                // means a thread waiting on arg can only read the result after this block releases
                // the lock.
                synchronized (arg) {
                    try {
                        AtomicReference result = (AtomicReference) arg;
                        MeasurementConfig config = ((AppMeasurementHost) target).getConfig();
                        String s = ((ServiceHost) target).getAppInfo().getAppId();
                        double doubleValue;
                        ConfigFlag latency = ConfigFlags.doubleSetting;
                        // Without an app id there is nothing to look up an override for, so the
                        // flag's default is used.
                        if (TextUtils.isEmpty(s)) {
                            doubleValue = (Double) latency.defaultValue();
                        } else {
                            // Reuses s to hold the override text for this app id and flag key.
                            s = config.overrides.get(s, latency.key);
                            if (!TextUtils.isEmpty(s)) {
                                try {
                                    // Parseable text such as "0.5" goes through resolve. Text that
                                    // fails to parse falls back to the default instead of escaping
                                    // the lock block as an exception.
                                    doubleValue = (Double) latency.resolve(Double.parseDouble(s));
                                } catch (NumberFormatException e) {
                                    doubleValue = (Double) latency.defaultValue();
                                }
                            } else {
                                doubleValue = (Double) latency.defaultValue();
                            }

                        }
                        // The boxed value is published before the finally block wakes the waiter.
                        result.set(Double.valueOf(doubleValue));
                    } finally {
                        // This sits in finally, so a waiting thread is notified even when reading
                        // the config or app info throws.
                        arg.notify();
                    }
                }
                break;
            // Kind 2: arg is the measurement host and target the proposed ConsentSettings. They
            // are saved only when their source has precedence over the stored one.
            case 2:
                MeasurementPrefs prefs = ((AppMeasurementHost) arg).getPrefs();
                ((AppMeasurementHost) prefs).ensureReady();
                // A proposal whose source loses the comparison is only logged at debug level, and
                // nothing is written.
                if (ConsentSources.hasPrecedence(((ConsentSettings) target).source, prefs.getStoredConsent().source)) {
                    SharedPreferences.Editor edit = prefs.getPreferences().edit();
                    edit.putString("dma_consent_settings", ((ConsentSettings) target).dmaSettings);
                    edit.putInt("dma_consent_source", ((ConsentSettings) target).source);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so later reads through these preferences already see the new
                    // consent.
                    edit.apply();
                    ((AppMeasurementHost) arg).getLog().verbose.log("Setting DMA consent(FE)", target);
                    // If the service is ready, the update is pushed at once through a ServiceTask
                    // of kind 3. Otherwise the manager's queueConsentUpdate is called instead.
                    if (((ServiceHost) arg).getServiceManager().isServiceReady()) {
                        MeasurementServiceManager m = ((ServiceHost) arg).getServiceManager();
                        ((AppMeasurementHost) m).ensureReady();
                        ((ServiceComponent) m).checkInitialized();
                        m.runOnService(new ServiceTask(m, 3, null));
                    } else {
                        ((ServiceHost) arg).getServiceManager().queueConsentUpdate();
                    }
                } else {
                    ((AppMeasurementHost) arg).getLog().debug.log("Lower precedence consent source ignored, proposed source", ((ConsentSettings) target).source);
                }
                break;
            // Kind 3 resets data on the service with the AppMetadata in target. markActive sits
            // after the try, so it also runs after a logged RemoteException. A null service is
            // only logged.
            case 3:
                MeasurementServiceManager measurementServiceManager = (MeasurementServiceManager) arg;
                // The service field is copied to a local, so the null check and the call use the
                // same reference within this case.
                MeasurementServiceApi measurementServiceApi = measurementServiceManager.service;
                if (measurementServiceApi != null) {
                    try {
                        measurementServiceApi.resetData((AppMetadata) target);
                    } catch (RemoteException e) {
                        ((AppMeasurementHost) arg).getLog().error.log("Failed to reset data on the service: remote exception", e);
                    }
                    ((MeasurementServiceManager) arg).markActive();
                } else {
                    ((AppMeasurementHost) measurementServiceManager).getLog().error.log("Failed to reset data on the service: not connected to service");
                }
                break;
            // Kind 4 sends an app launch, then flushes the local store and sends pending data for
            // the same metadata with a null second argument. A RemoteException from any of these
            // steps skips the rest, including markActive.
            case 4:
                MeasurementServiceManager measurementServiceManager2 = (MeasurementServiceManager) arg;
                MeasurementServiceApi measurementServiceApi2 = measurementServiceManager2.service;
                if (measurementServiceApi2 != null) {
                    try {
                        measurementServiceApi2.logAppLaunch((AppMetadata) target);
                        ((ServiceHost) arg).getLocalStore().flush();
                        ((MeasurementServiceManager) arg).sendPending(measurementServiceApi2, null, (AppMetadata) target);

                        ((MeasurementServiceManager) arg).markActive();
                        break;
                    } catch (RemoteException e) {
                        ((AppMeasurementHost) arg).getLog().error.log("Failed to send app launch to the service", e);
                        return;
                    }
                } else {
                    ((AppMeasurementHost) measurementServiceManager2).getLog().error.log("Discarding data. Failed to send app launch");
                    return;
                }
            // Kind 5 reports the app as backgrounded. markActive runs only after a successful
            // call, and a missing service is logged at warn level, unlike the error level its
            // neighbours use.
            case 5:
                MeasurementServiceManager measurementServiceManager3 = (MeasurementServiceManager) arg;
                MeasurementServiceApi measurementServiceApi3 = measurementServiceManager3.service;
                if (measurementServiceApi3 != null) {
                    try {
                        measurementServiceApi3.logAppBackgrounded((AppMetadata) target);
                        ((MeasurementServiceManager) arg).markActive();
                        break;
                    } catch (RemoteException e) {
                        ((AppMeasurementHost) arg).getLog().error.log("Failed to send app backgrounded to the service", e);
                        break;
                    }
                } else {
                    ((AppMeasurementHost) measurementServiceManager3).getLog().warn.log("Failed to send app backgrounded");
                    break;
                }
            // Kind 6 sends the current screen. A null target sends id 0 with null name and class.
            // Both paths add the host's package name.
            case 6:
                MeasurementServiceManager measurementServiceManager4 = (MeasurementServiceManager) arg;
                MeasurementServiceApi measurementServiceApi4 = measurementServiceManager4.service;
                if (measurementServiceApi4 == null) {
                    ((AppMeasurementHost) measurementServiceManager4).getLog().error.log("Failed to send current screen to service");
                    break;
                } else {
                    try {
                        if (target == null) {
                            measurementServiceApi4.setCurrentScreen(0L, null, null, ((AppMeasurementHost) measurementServiceManager4).getContext().getPackageName());
                        } else {
                            ScreenInfo screen = (ScreenInfo) target;
                            measurementServiceApi4.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass, ((AppMeasurementHost) measurementServiceManager4).getContext().getPackageName());
                        }

                        ((MeasurementServiceManager) arg).markActive();
                        break;
                    } catch (RemoteException e) {
                        ((AppMeasurementHost) arg).getLog().error.log("Failed to send current screen to the service", e);
                        break;
                    }
                }
            // Kind 7 passes the AppMetadata in target to the service's setMeasurementEnabled.
            // markActive follows only on success.
            case 7:
                MeasurementServiceManager measurementServiceManager5 = (MeasurementServiceManager) arg;
                MeasurementServiceApi measurementServiceApi5 = measurementServiceManager5.service;
                if (measurementServiceApi5 != null) {
                    try {
                        measurementServiceApi5.setMeasurementEnabled((AppMetadata) target);
                        ((MeasurementServiceManager) arg).markActive();
                        break;
                    } catch (RemoteException e) {
                        ((AppMeasurementHost) arg).getLog().error.log("Failed to send measurementEnabled to the service", e);
                        break;
                    }
                } else {
                    ((AppMeasurementHost) measurementServiceManager5).getLog().error.log("Failed to send measurementEnabled to service");
                    break;
                }
            // Kind 8 sends consent settings in the same way: a logged failure, or markActive after
            // success.
            case 8:
                MeasurementServiceManager measurementServiceManager6 = (MeasurementServiceManager) arg;
                MeasurementServiceApi measurementServiceApi6 = measurementServiceManager6.service;
                if (measurementServiceApi6 != null) {
                    try {
                        measurementServiceApi6.setConsentSettings((AppMetadata) target);
                        ((MeasurementServiceManager) arg).markActive();
                    } catch (RemoteException e) {
                        ((AppMeasurementHost) arg).getLog().error.log("Failed to send consent settings to the service", e);
                    }
                } else {
                    ((AppMeasurementHost) measurementServiceManager6).getLog().error.log("Failed to send consent settings to service");
                }
                break;
            // Kinds 9 and 11 handle a new connection. Under the listener's lock they clear its
            // connecting state and install target as the service only if the manager is not yet
            // connected, so a second callback does not replace the first. They differ only in log
            // level and message.
            case 9:
                synchronized (arg) {
                    ServiceConnectionListener.clearConnecting((ServiceConnectionListener) arg);
                    if (!((ServiceConnectionListener) arg).manager.isConnected()) {
                        ((AppMeasurementHost) ((ServiceConnectionListener) arg).manager).getLog().verbose.log("Connected to service");
                        ((ServiceConnectionListener) arg).manager.setService((MeasurementServiceApi) target);
                    }
                }
                break;
            // Kind 10 forwards the disconnected component name to the manager.
            case 10:
                ((ServiceConnectionListener) arg).manager.onServiceDisconnected((ComponentName) target);
                break;
            case 11:
                synchronized (arg) {
                    ServiceConnectionListener.clearConnecting((ServiceConnectionListener) arg);
                    if (!((ServiceConnectionListener) arg).manager.isConnected()) {
                        ((AppMeasurementHost) ((ServiceConnectionListener) arg).manager).getLog().info.log("Connected to remote service");
                        ((ServiceConnectionListener) arg).manager.setService((MeasurementServiceApi) target);
                    }
                }
                break;
            // Kind 12 handles a failed connection. The service reference is cleared first.
            // handleConnectionLoss is then skipped only when the config flag is on and the error
            // code equals 7777; in that case the cleared reference is the only effect.
            case 12:
                ((ServiceConnectionListener) arg).manager.service = null;
                if (((AppMeasurementHost) ((ServiceConnectionListener) arg).manager).getConfig().isEnabled(ConfigFlags.connectionErrorFlag) && ((ConnectionResult) target).getErrorCode() == 7777) {
                    return;
                }
                ((ServiceConnectionListener) arg).manager.handleConnectionLoss();
                break;
            // Kind 13 passes the job parameters in target to the holder's handler. This matches
            // the JobHolder constructor, which stores them that way round.
            case 13:
                ((JobHandler) ((JobHolder) arg).handler).handleJob((JobParameters) target);
                return;
            // Kind 14 runs checkState and checkThread before touching the list. It creates
            // pendingTasks on first use, appends arg and then calls flushPending.
            case 14:
                ((PendingTaskList) target).checkState();
                ((PendingTaskList) target).checkThread();
                if (((PendingTaskList) target).pendingTasks == null) {
                    ((PendingTaskList) target).pendingTasks = new ArrayList();
                }
                ((PendingTaskList) target).pendingTasks.add(arg);
                ((PendingTaskList) target).flushPending();
                break;
            // Kind 15 completes the holder's TaskCompletionSource from a finished task. It cancels
            // when arg was canceled; otherwise it uses the continuation's value or its exception.
            // arg is cast both to TaskCompletionSource and to Task, so it must be both.
            case 15:
                if (((TaskCompletionSource) arg).canceled) {
                    ((TaskCompletionSource) ((TaskHolder) target).completion).setCanceled();
                } else {
                    Object value;
                    try {
                        value = ((Continuation) ((TaskHolder) target).continuation).then((Task) arg);
                    } catch (TaskExecutionException wrapped) {
                        if (wrapped.getCause() instanceof Exception) {
                            ((TaskCompletionSource) ((TaskHolder) target).completion).setException((Exception) wrapped.getCause());
                        } else {
                            ((TaskCompletionSource) ((TaskHolder) target).completion).setException(wrapped);
                        }
                        return;
                    } catch (Exception e) {
                        ((TaskCompletionSource) ((TaskHolder) target).completion).setException(e);
                        return;
                    }
                    ((TaskCompletionSource) ((TaskHolder) target).completion).setResult(value);
                }
                break;
            // Kind 16 runs a continuation that returns another Task and chains the holder to it.
            // target is registered as that task's success, failure and cancel listener, all on
            // CallbackExecutors.immediate.
            case 16:
                Task continuationTask;
                try {
                    continuationTask = (Task) ((Continuation) ((TaskContinuationHolder) target).continuation).then((Task) arg);
                } catch (TaskExecutionException wrapped) {
                    if (wrapped.getCause() instanceof Exception) {
                        ((TaskContinuationHolder) target).completion.setException((Exception) wrapped.getCause());
                    } else {
                        ((TaskContinuationHolder) target).completion.setException(wrapped);
                    }
                    return;
                } catch (Exception e) {
                    ((TaskContinuationHolder) target).completion.setException(e);
                    return;
                }
                // A null task cannot be listened to, so the holder is failed with a
                // NullPointerException instead of being left incomplete.
                if (continuationTask == null) {
                    NullPointerException e = new NullPointerException("Continuation returned null");
                    ((TaskContinuationHolder) target).fail(e);
                } else {
                    continuationTask.addOnSuccessListener(CallbackExecutors.immediate, (OnSuccessListener) target);
                    continuationTask.addOnFailureListener(CallbackExecutors.immediate, (OnFailureListener) target);
                    continuationTask.addOnCanceledListener(CallbackExecutors.immediate, (OnCanceledListener) target);

                }
                break;
            // Kind 17 works like 16, but the SuccessContinuation receives arg's result rather than
            // the task. A CancellationException cancels the holder instead of failing it. That
            // catch comes before the general Exception catch, because CancellationException is
            // itself an Exception.
            case 17:
                Task successTask;
                try {
                    successTask = ((SuccessContinuation) ((TaskContinuationHolder) target).continuation).then(((Task) arg).getResult());
                } catch (TaskExecutionException wrapped) {
                    if (wrapped.getCause() instanceof Exception) {
                        ((TaskContinuationHolder) target).fail((Exception) wrapped.getCause());
                    } else {
                        ((TaskContinuationHolder) target).fail(wrapped);
                    }
                    return;
                } catch (CancellationException e) {
                    ((TaskContinuationHolder) target).cancel();
                    return;
                } catch (Exception e) {
                    ((TaskContinuationHolder) target).fail(e);
                    return;
                }
                // As in kind 16, a null task becomes an explicit failure.
                if (successTask == null) {
                    ((TaskContinuationHolder) target).fail(new NullPointerException("Continuation returned null"));
                    return;
                }
                successTask.addOnSuccessListener(CallbackExecutors.immediate, (OnSuccessListener) target);
                successTask.addOnFailureListener(CallbackExecutors.immediate, (OnFailureListener) target);
                successTask.addOnCanceledListener(CallbackExecutors.immediate, (OnCanceledListener) target);
                break;
            // Kind 18 delivers arg through the bridge of the web view holder in target.
            case 18:
                ((JavascriptBridge) ((WebViewHolder) target).bridge).deliver(arg);
                return;
            // Kind 19 stores arg as the state's value before calling the callback, so the value is
            // kept even when no callback is set.
            case 19:
                ((ShareState) target).value = (ShareValue) arg;
                Callback callback = ((ShareState) target).callback;
                if (callback != null) {
                    callback.onValue((ShareValue) arg);
                    break;
                } else {
                    return;
                }
            // Kinds 20 to 39 and 40 run the tasks of thread priority, accounts, crashes, flags, event
            // batches, camera surfaces and the audio encoder; kind 40 hands a module its event.
            case 20: {
                // Zero leaves the thread priority unchanged. Any other value is applied to the
                // calling thread before arg runs and is not restored afterwards.
                final int priority = ((PriorityConfig) this.target).threadPriority;
                if (priority != 0) {
                    Process.setThreadPriority(priority);
                }
                ((Runnable) this.arg).run();
                return;
            }
            // Kind 21 blocks on the loaded accounts and takes the first whose name matches the
            // fragment's accountName. On a match it runs an AccountSetupTask with arg as the
            // payload name. Otherwise it calls the activity's d with 2 and an empty string, then
            // posts a TaskRunnable of kind 1 to the UI thread.
            case 21: {
                final Object target = this.target;
                final String accountName = ((AccountFragment) target).accountName;

                Account account = null;
                try {
                    final Account[] accounts = (Account[]) CommonChecks.awaitResult(((AccountFragment) target).accountsLoader.loadAccounts());

                    for (int length = accounts.length, i = 0; i < length; ++i) {
                        final Account candidate = accounts[i];
                        // TextUtils.equals treats two nulls as equal, so a null accountName
                        // matches an account whose name is null.
                        if (TextUtils.equals(candidate.name, accountName)) {
                            account = candidate;
                            break;
                        }
                    }
                } catch (ExecutionException executionException) {
                    Log.e("ParentToolsFragment", "An exception occurred while retrieving the user account", executionException);
                } catch (InterruptedException interruptedException) {
                    // Restores the interrupt flag that catching InterruptedException cleared, so
                    // code further up still sees the interruption.
                    Thread.currentThread().interrupt();
                    Log.e("ParentToolsFragment", "An exception occurred while retrieving the user account", interruptedException);
                }
                // account stays null after either exception, so a failed load takes the same
                // branch as no match.
                if (account != null) {

                    final AccountFragment fragment = (AccountFragment) target;

                    final HostActivity activity = fragment.getHostActivity();
                    final CallbackRef callbackRef = new CallbackRef(target);
                    final CallbackTask callbackTask = new CallbackTask(target, 20);
                    final AccountsLoader loader = fragment.accountsLoader;
                    final String payloadName = (String) this.arg;
                    // run() is called directly, so the setup task executes on this thread rather
                    // than being posted.
                    new AccountSetupTask(activity, account, payloadName, callbackRef, callbackTask, loader).run();
                    return;

                } else {
                    final Activity hostActivity = ((AccountFragment) target).getHostActivity();
                    // With no host activity, nothing is reported and the case just ends.
                    if (hostActivity != null) {
                        ((ParentToolsActivity) hostActivity).d(2, "");
                        hostActivity.runOnUiThread(new TaskRunnable(target, 1));
                        return;
                    }
                }
                break;
            }
            case 22: {
                ((NativeCrashHandlerImpl) this.arg).b((CrashReport) this.target);
                return;
            }
            case 23: {
                ResultLogger.handleResult((ResultLogger) this.target, (OptionalResult) this.arg);
                return;
            }
            // Kinds 24 and 25 pass the package name to the owner's listener with event codes 5 and
            // 6 respectively.
            case 24: {
                ((EventDispatcher) this.arg).owner.listener.onEvent(5, ((PackageRef) this.target).packageName);
                return;
            }
            case 25: {
                ((EventDispatcher) this.arg).owner.listener.onEvent(6, ((PackageRef) this.target).packageName);
                return;
            }
            // Kind 26 passes the ResultData in arg to the sink in target.
            case 26: {
                ((ResultSink) this.target).accept((ResultData) this.arg);
                return;
            }
            case 27: {
                // Removes every stored string preference equal to the payload
                final SharedPreferences preferences = PreferenceStore.getPreferences((Context) this.target);
                // The editor is created lazily, so commit runs only when at least one entry
                // matched. commit writes synchronously, so this thread blocks until the write
                // finishes.
                SharedPreferences.Editor edit = null;
                for (final Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
                    // Non-string values are skipped. equals is called on the stored value, so a
                    // null arg matches no entry.
                    if (entry.getValue() instanceof String) {
                        if (entry.getValue().equals(this.arg)) {
                            if (edit == null) {
                                edit = preferences.edit();
                            }
                            edit.remove(entry.getKey());
                        }
                    }
                }
                if (edit != null) {
                    edit.commit();
                    return;
                }
                return;
            }
            // Kind 28 only logs. If arg is absent from the declarative registrations loaded for
            // the context, an error naming it is written; nothing else changes in either case.
            case 28: {
                final Map registrations = DeclarativeRegistry.loadRegistrations(((FlagContext) this.target).context);
                if (!registrations.containsKey(this.arg)) {
                    Log.e("PhenotypeCombinedFlags", StringFormat.concat((String) this.arg, "Config package ", " cannot use PROCESS_STABLE backing without declarative registration. See docs.example/flag-registration for more information. This will lead to stale flags."));
                    return;
                }
                return;
            }
            // Kind 29 registers the future in arg with the flag store in target.
            case 29: {
                ((FlagStore) this.target).registerFuture((ListenableFuture) this.arg);
                return;
            }
            case 30: {
                // Kinds 30 and 31 read an already finished future through getCompleted. Success
                // does nothing. Any failure is logged as a warning with the store's config package
                // and is not rethrown.
                try {
                    FutureValues.getCompleted((Future) this.arg);
                    return;
                } catch (Exception registerException) {
                    Log.w("MobStoreFlagStore", "Failed to register flag update listener on flag read for: " + ((FlagStore) this.target).configPackage + " which may lead to stale flags.", registerException);
                    return;
                }
            }
            case 31: {
                try {
                    FutureValues.getCompleted((Future) this.arg);
                    return;
                } catch (Exception storeException) {
                    Log.w("MobStoreFlagStore", "Failed to store account on flag read for: " + ((FlagStore) this.target).configPackage + " which may lead to stale flags.", storeException);
                    return;
                }
            }
            // Kind 32 stores the provider instance from a finished future. An ExecutionException
            // is rethrown unchecked, so a failure leaves instanceRef unchanged and reaches whoever
            // runs this Runnable.
            case 32: {
                ProviderInstance instance;
                try {
                    instance = (ProviderInstance) FutureValues.getCompleted((Future) this.arg);
                } catch (ExecutionException cause) {
                    throw new RuntimeException(cause);
                }
                ((ProviderHolder) this.target).instanceRef.set(instance);
                return;
            }
            // Kinds 33 and 34 build one event from the factory, add it to the logger's batcher,
            // flush, and publish the flushed batch straight away. Each run therefore publishes a
            // batch.
            case 33: {
                final EventEntry event = ((EventFactory) this.arg).create();
                final PlaybackLogger playbackLogger = (PlaybackLogger) this.target;
                final EventBatcher eventBatcher = playbackLogger.eventBatcher;
                eventBatcher.add(event);
                final EventBatch batch = eventBatcher.flush();
                playbackLogger.eventSink.publish(batch);
                return;
            }
            case 34: {
                final EventEntry sessionEvent = ((EventFactory) this.arg).create();
                final SessionLogger sessionLogger = (SessionLogger) this.target;
                final EventBatcher sessionBatcher = sessionLogger.sessionBatcher;
                sessionBatcher.add(sessionEvent);
                final EventBatch sessionBatch = sessionBatcher.flush();
                sessionLogger.sessionSink.publish(sessionBatch);
                return;
            }
            // Kind 35 answers a surface request. With a texture present, the request is served
            // directly; without one, it is parked in pendingSurfaceRequest.
            case 35: {
                final CameraController controller = (CameraController) this.arg;
                final SurfaceTexture texture = controller.surfaceTexture;
                if (texture == null) {
                    // No surface yet: keep the request until one is available
                    final SurfaceRequest pending = controller.pendingSurfaceRequest;
                    if (pending != null) {
                        // An older parked request is cancelled, so at most one request waits at a
                        // time and the newest wins.
                        pending.cancel();
                    }
                    controller.pendingSurfaceRequest = (SurfaceRequest) this.target;
                    return;
                }
                final SurfaceRequest request = (SurfaceRequest) this.target;
                final Size resolution = request.resolution;
                // Sizing comes before provideSurface so the surface is handed over at the
                // requested size. For example, a 1280x720 request sets a 1280 by 720 buffer.
                texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
                controller.provideSurface(request, texture);
                return;
            }
            // Kind 36 checks a zoom future. A failure caused by ZoomCancelledException is ignored.
            // Any other failure is logged and, if an error callback is set, passed to it wrapped
            // in an ExecutionException together with false and 0.
            case 36: {
                try {
                    FutureValues.getCompleted((Future) this.arg);
                } catch(Exception zoomFailure) {
                    if (zoomFailure.getCause() instanceof ZoomCancelledException) {
                        return;
                    }
                    Log.e("[CAMERA_CONTROLLER]", "Could not set the given zoom level.", zoomFailure);
                    final ErrorCallback errorCallback = ((CameraController) this.target).errorCallback;
                    if (errorCallback != null) {
                        errorCallback.onError(new ExecutionException("Could not set the given zoom level.", zoomFailure), false, 0);
                    }
                }
                break;
            }
            case 37: {
                final CameraController controller = (CameraController) this.arg;
                // The texture is stored first, so requests arriving later take the direct path of
                // case 35.
                controller.surfaceTexture = (SurfaceTexture) this.target;
                final SurfaceRequest pending = controller.pendingSurfaceRequest;
                if (pending != null) {
                    ((SurfaceTexture) this.target).setDefaultBufferSize(pending.resolution.getWidth(),
                            pending.resolution.getHeight());
                    // The parked request gets the newly stored texture at its own resolution.
                    controller.provideSurface(pending, (SurfaceTexture) this.target);
                    // Clearing the field ensures the same request is not provided again.
                    controller.pendingSurfaceRequest = null;
                }
                return;
            }
            // Kind 38 feeds the audio buffer in arg to the encoder. If there is no encoder or the
            // pipeline is not running, the buffer is dropped.
            case 38: {
                final Object encoderTarget = this.target;
                EncoderHandle inputEncoder;
                // Only the encoder read and the running check happen under the pipeline's lock.
                // The processing and queueing below use the local encoder reference after the lock
                // is released.
                synchronized (encoderTarget) {
                    inputEncoder = ((AudioEncoderPipeline) encoderTarget).encoder;
                    if (inputEncoder == null || !((AudioEncoderPipeline) encoderTarget).isRunning()) {
                        EncoderLog.warn("AudioEncoder.onAudioAvailable. Dropping audio: AudioEncoder not processing input.");
                        final BufferListener dropListener = ((AudioEncoderPipeline) encoderTarget).bufferListener;
                        if (dropListener != null) {
                            // The listener is called for a dropped buffer too, so it hears about
                            // every buffer, encoded or not.
                            dropListener.onBufferHandled();
                        }
                        return;
                    }
                }
                Object audioData = this.arg;
                inputEncoder.prepareInput(0L);
                final AudioEncoderPipeline inputPipeline = (AudioEncoderPipeline) encoderTarget;
                final AudioProcessorStage resampler = inputPipeline.resampler;
                if (resampler != null && resampler.isActive()) {
                    inputPipeline.resampler.queueInput((ByteBuffer) audioData);
                    // Each active stage replaces audioData with its output, so with both stages
                    // active the input passes through the resampler first and then the effect
                    // processor.
                    audioData = inputPipeline.resampler.getOutput();
                }
                if (inputPipeline.effectsActive()) {
                    inputPipeline.effectProcessor.queueInput((ByteBuffer) audioData);
                    audioData = inputPipeline.effectProcessor.getOutput();
                }
                // The timestamp is taken after processing, just before the buffer is queued.
                final long timestampUs = inputPipeline.currentTimestampUs();
                final ByteBuffer buffer = (ByteBuffer) audioData;
                // The buffer's limit is both the length queued and the amount added to
                // bytesWritten. For example, a limit of 4096 adds 4096 bytes.
                final int limit = buffer.limit();
                inputEncoder.queueInput(buffer, limit, timestampUs, AudioEncoderPipeline.bufferFlags(inputPipeline.sampleRate(), inputPipeline.channelCount()));
                inputPipeline.bytesWritten += (long) limit;
                final BufferListener bufferListener = inputPipeline.bufferListener;
                if (bufferListener != null) {
                    bufferListener.onBufferHandled();
                    return;
                }
                break;
            }
            // Kind 39 ends the stream. It drains what the effect processor still holds into the
            // encoder, signals end of stream, and drains output until the pipeline stops running.
            // It then completes the callback with null; any IOException on the way is logged and
            // set as the callback's exception instead.
            case 39: {
                final AudioEncoderPipeline pipeline = (AudioEncoderPipeline) this.arg;
                try {
                    final EncoderHandle activeEncoder = pipeline.encoder;
                    if (activeEncoder != null) {
                        // Flush what the effect processor still holds into the encoder
                        if (pipeline.effectsActive()) {
                            pipeline.effectProcessor.queueEndOfStream();
                            // effectsActive is checked again on every pass, so the loop stops when
                            // the processor reports it has ended or when effects become inactive.
                            while (pipeline.effectsActive()
                                    && !pipeline.effectProcessor.isEnded()) {
                                pipeline.drainOutput();
                                final long drainTimestamp = pipeline.currentTimestampUs();
                                final ByteBuffer drained = pipeline.effectProcessor.getOutput();
                                final int drainedLimit = drained.limit();
                                activeEncoder.queueInput(drained, drainedLimit, drainTimestamp, AudioEncoderPipeline.bufferFlags(pipeline.sampleRate(), pipeline.channelCount()));
                                pipeline.bytesWritten += drainedLimit;
                            }
                        }
                        // The encoder field is read again here and checked again after signalling.
                        // A null at either point becomes an IOException, which the outer catch
                        // reports.
                        final EncoderHandle endingEncoder = pipeline.encoder;
                        if (endingEncoder == null) {
                            throw new IOException("Attempted to end a null encoder");
                        }
                        try {
                            pipeline.drainOutput();
                            endingEncoder.signalEndOfStream(pipeline.currentTimestampUs());
                        } catch (IllegalStateException cause) {
                            // Wrapping the IllegalStateException routes it to the same IOException
                            // handler as the other failures.
                            throw new IOException("Failed to enqueueEndOfInputStream for AudioEncoder.", cause);
                        }
                        if (pipeline.encoder == null) {
                            throw new IOException("Audio encoder null while attempting to end and drain");
                        }
                        // This thread stays in the drain loop until isRunning returns false.
                        while (pipeline.isRunning()) {
                            pipeline.drainOutput();
                        }
                        // target is a CallbackRef whose callback is a ResultCompleter. A null
                        // result signals success.
                        final ResultCompleter completer = (ResultCompleter) ((CallbackRef) this.target).callback;
                        completer.set(null);
                        return;
                    }
                    // Reached only when the encoder was already null at the start of the case.
                    throw new IOException("Audio processors drained before encoder was started");
                } catch (IOException encodeException) {
                    EncoderLog.error("AudioEncoder: endStreamAndDrainEncoder failed", encodeException);
                    final ResultCompleter failedCompleter = (ResultCompleter) ((CallbackRef) this.target).callback;
                    failedCompleter.setException(encodeException);
                    return;
                }
            }
            case 40: {
                final KeyedMap events = ModuleRegistry.MODULES;
                ((ModuleHandler) this.target).handle((ModuleEvent) this.arg);
                return;
            }
            default:
                // Any other kind embeds arg as a double-quoted string argument of receiveDataJson
                // and evaluates it with a null result callback. String.valueOf turns a null arg
                // into the text null.
                String script = String.format("receiveDataJson(\"%s\")", escapeJsString(String.valueOf(arg)));
                ((JsonWebViewHost) target).webView.evaluateJavascript(script, null);
                return;
        }
    }

    private static String escapeJsString(String s) {
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\'': sb.append("\\'"); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '<': sb.append("\\u003c"); break;
                case '>': sb.append("\\u003e"); break;
                default:
                    // U+2028 and U+2029 count as line terminators in older JavaScript string
                    // literals, so they are escaped along with the control characters below 0x20.
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    // The trailing array only selects this overload.
    public DispatchRunnable(Object arg, Object target, int kind, byte[] unused) {
        // Takes arg before target, the reverse of the three-argument constructor. Each field is
        // assigned by name, so both values land in the right field.
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    // The trailing array only selects this overload.
    public DispatchRunnable(Object target, Object arg, int kind, char[] unused) {
        // Same parameter order as the three-argument constructor; only the char[] marker differs.
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Typed form for kind 14: the list goes to target and the runnable to arg, the roles that case
     * 14 reads.
     */
    public DispatchRunnable(PendingTaskList pendingTaskList, Runnable runnable, int kind) {
        this.kind = kind;
        this.target = pendingTaskList;
        this.arg = runnable;
    }

    /**
     * Typed form for kind 13: the holder goes to arg and the parameters to target, matching the
     * casts in case 13.
     */
    public DispatchRunnable(JobHolder holder, JobParameters params, int kind) {
        this.kind = kind;
        this.arg = holder;
        this.target = params;
    }
}
