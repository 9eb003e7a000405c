package unnamed;

import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.measurement.internal.AppMetadata;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

// Runs one of several deferred actions; kind selects the action and how arg and target are used.
public final class DispatchRunnable implements Runnable {
    private final int kind;
    final Object arg;
    final Object target;


    public DispatchRunnable(Object target, Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    @Override
    public final void run() {
        // Each kind casts arg and target to fixed types, so the constructor used must place them
        // to match the case: a mismatch fails with ClassCastException only when run.
        switch (this.kind) {
            case 0:
                MeasurementFrontend _this = (MeasurementFrontend) target;
                Boolean notify = (Boolean) arg;
                _this.setMeasurementEnabled(notify, true);
                break;
            case 1:
                synchronized (arg) {
                    // The notify sits in finally so a thread waiting on arg always wakes, even if
                    // the lookup throws; in that case result is left unset.
                    try {
                        AtomicReference result = (AtomicReference) arg;
                        MeasurementConfig config = ((AppMeasurementHost) target).getConfig();
                        String s = ((ServiceHost) target).getAppInfo().getAppId();
                        double doubleValue;
                        ConfigFlag latency = ConfigFlags.doubleSetting;
                        // The default is used when the app id is empty, when no override is
                        // stored, or when the override does not parse as a double; "abc" falls
                        // back, "0.5" goes through resolve.
                        if (TextUtils.isEmpty(s)) {
                            doubleValue = (Double) latency.defaultValue();
                        } else {
                            s = config.overrides.get(s, latency.key);
                            if (!TextUtils.isEmpty(s)) {
                                try {
                                    doubleValue = (Double) latency.resolve(Double.parseDouble(s));
                                } catch (NumberFormatException e) {
                                    doubleValue = (Double) latency.defaultValue();
                                }
                            } else {
                                doubleValue = (Double) latency.defaultValue();
                            }

                        }
                        // Set before the finally block's notify, so a woken waiter sees the value.
                        result.set(Double.valueOf(doubleValue));
                    } finally {
                        arg.notify();
                    }
                }
                break;
            case 2:
                // ensureReady runs before prefs are read, so the stored consent compared below is
                // current.
                MeasurementPrefs prefs = ((AppMeasurementHost) arg).getPrefs();
                ((AppMeasurementHost) prefs).ensureReady();
                // Only a source with precedence over the stored one is saved; otherwise the
                // proposal is logged and dropped.
                if (ConsentSources.hasPrecedence(((ConsentSettings) target).source, prefs.getStoredConsent().source)) {
                    SharedPreferences.Editor edit = prefs.getPreferences().edit();
                    edit.putString("dma_consent_settings", ((ConsentSettings) target).dmaSettings);
                    edit.apply();
                    ((AppMeasurementHost) arg).getLog().verbose.log("Setting DMA consent(FE)", target);
                    // When the service is not ready the update is queued instead of sent, so it is
                    // not lost.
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
            case 3:
                MeasurementServiceManager measurementServiceManager = (MeasurementServiceManager) arg;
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
            case 4:
                MeasurementServiceManager measurementServiceManager2 = (MeasurementServiceManager) arg;
                MeasurementServiceApi measurementServiceApi2 = measurementServiceManager2.service;
                // Each service call below needs a connected service; when it is null the data is
                // only logged and dropped.
                if (measurementServiceApi2 != null) {
                    try {
                        MeasurementServiceApi service = measurementServiceApi2;
                        service.logAppLaunch((AppMetadata) target);
                        ((ServiceHost) arg).getLocalStore().flush();
                        ((MeasurementServiceManager) arg).sendPending(service, null, (AppMetadata) target);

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
            case 5:
                MeasurementServiceManager measurementServiceManager3 = (MeasurementServiceManager) arg;
                MeasurementServiceApi measurementServiceApi3 = measurementServiceManager3.service;
                if (measurementServiceApi3 != null) {
                    try {
                        measurementServiceApi3.logAppBackgrounded((AppMetadata) target);
                        ((MeasurementServiceManager) arg).markActive();
                        break;
                    } catch (RemoteException e3) {
                        ((AppMeasurementHost) arg).getLog().error.log("Failed to send app backgrounded to the service", e3);
                        break;
                    }
                } else {
                    ((AppMeasurementHost) measurementServiceManager3).getLog().warn.log("Failed to send app backgrounded");
                    break;
                }
            case 6:
                MeasurementServiceManager measurementServiceManager4 = (MeasurementServiceManager) arg;
                MeasurementServiceApi measurementServiceApi4 = measurementServiceManager4.service;
                if (measurementServiceApi4 == null) {
                    ((AppMeasurementHost) measurementServiceManager4).getLog().error.log("Failed to send current screen to service");
                    break;
                } else {
                    try {
                        // A null target clears the screen: id 0 with null name and class.
                        if (target == null) {
                            measurementServiceApi4.setCurrentScreen(0L, null, null, ((AppMeasurementHost) measurementServiceManager4).getContext().getPackageName());
                        } else {
                            ScreenInfo screen = (ScreenInfo) target;
                            measurementServiceApi4.setCurrentScreen(screen.screenId, screen.screenName, screen.screenClass, ((AppMeasurementHost) measurementServiceManager4).getContext().getPackageName());
                        }

                        ((MeasurementServiceManager) arg).markActive();
                        break;
                    } catch (RemoteException e4) {
                        ((AppMeasurementHost) arg).getLog().error.log("Failed to send current screen to the service", e4);
                        break;
                    }
                }
            case 7:
                MeasurementServiceManager measurementServiceManager5 = (MeasurementServiceManager) arg;
                MeasurementServiceApi measurementServiceApi5 = measurementServiceManager5.service;
                if (measurementServiceApi5 != null) {
                    try {
                        measurementServiceApi5.setMeasurementEnabled((AppMetadata) target);
                        ((MeasurementServiceManager) arg).markActive();
                        break;
                    } catch (RemoteException e5) {
                        ((AppMeasurementHost) arg).getLog().error.log("Failed to send measurementEnabled to the service", e5);
                        break;
                    }
                } else {
                    ((AppMeasurementHost) measurementServiceManager5).getLog().error.log("Failed to send measurementEnabled to service");
                    break;
                }
            case 8:
                MeasurementServiceManager measurementServiceManager6 = (MeasurementServiceManager) arg;
                MeasurementServiceApi measurementServiceApi6 = measurementServiceManager6.service;
                if (measurementServiceApi6 != null) {
                    try {
                        measurementServiceApi6.setConsentSettings((AppMetadata) target);
                        ((MeasurementServiceManager) arg).markActive();
                    } catch (RemoteException e6) {
                        ((AppMeasurementHost) arg).getLog().error.log("Failed to send consent settings to the service", e6);
                    }
                } else {
                    ((AppMeasurementHost) measurementServiceManager6).getLog().error.log("Failed to send consent settings to service");
                }
                break;
            case 9:
                // Locking the listener keeps clearing the connecting flag and the connected check
                // together; a repeated connect callback finds the manager connected and leaves the
                // first service in place.
                synchronized (arg) {
                    ServiceConnectionListener.clearConnecting((ServiceConnectionListener) arg);
                    if (!((ServiceConnectionListener) arg).manager.isConnected()) {
                        ((AppMeasurementHost) ((ServiceConnectionListener) arg).manager).getLog().verbose.log("Connected to service");
                        ((ServiceConnectionListener) arg).manager.setService((MeasurementServiceApi) target);
                    }
                }
                break;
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
            case 12:
                ((ServiceConnectionListener) arg).manager.service = null;
                // With the flag on, result code 7777 returns without calling handleConnectionLoss.
                if (((AppMeasurementHost) ((ServiceConnectionListener) arg).manager).getConfig().isEnabled(ConfigFlags.connectionErrorFlag) && ((ConnectionResult) target).c == 7777) {
                    return;
                }
                ((ServiceConnectionListener) arg).manager.handleConnectionLoss();
                break;
            case 13:
                ((JobHandler) ((JobHolder) arg).handler).handleJob((JobParameters) target);
                return;
            case 14:
                ((PendingTaskList) target).checkState();
                ((PendingTaskList) target).checkThread();
                // The list is created on first use, then the task is added and flush is attempted.
                if (((PendingTaskList) target).pendingTasks == null) {
                    ((PendingTaskList) target).pendingTasks = new ArrayList();
                }
                ((PendingTaskList) target).pendingTasks.add(arg);
                ((PendingTaskList) target).flushPending();
                break;
            case 15:
                // A canceled source cancels the completion without calling the continuation.
                if (((TaskCompletionSource) arg).canceled) {
                    ((TaskCompletionSource) ((TaskHolder) target).completion).setCanceled();
                } else {
                    Object value;
                    try {
                        value = ((Continuation) ((TaskHolder) target).continuation).then((Task) arg);
                    } catch (TaskExecutionException wrapped) {
                        // A wrapped Exception is unwrapped so callers see the continuation's own
                        // failure; any other cause keeps the wrapper.
                        if (wrapped.getCause() instanceof Exception) {
                            ((TaskCompletionSource) ((TaskHolder) target).completion).setException((Exception) wrapped.getCause());
                        } else {
                            ((TaskCompletionSource) ((TaskHolder) target).completion).setException(wrapped);
                        }
                        return;
                    } catch (Exception e2) {
                        ((TaskCompletionSource) ((TaskHolder) target).completion).setException(e2);
                        return;
                    }
                    ((TaskCompletionSource) ((TaskHolder) target).completion).setResult(value);
                }
                break;
            case 16:
                Task continuationTask;
                try {
                    // The continuation returns a task whose outcome becomes this one's.
                    continuationTask = (Task) ((Continuation) ((TaskContinuationHolder) target).continuation).then((Task) arg);
                } catch (TaskExecutionException wrapped) {
                    if (wrapped.getCause() instanceof Exception) {
                        ((TaskContinuationHolder) target).completion.setException((Exception) wrapped.getCause());
                    } else {
                        ((TaskContinuationHolder) target).completion.setException(wrapped);
                    }
                    return;
                } catch (Exception e3) {
                    ((TaskContinuationHolder) target).completion.setException(e3);
                    return;
                }
                // A null task cannot be observed, so it becomes an explicit failure instead of
                // leaving the completion pending forever.
                if (continuationTask == null) {
                    NullPointerException e4 = new NullPointerException("Continuation returned null");
                    ((TaskContinuationHolder) target).fail(e4);
                } else {
                    // target is registered for success, failure and cancel on the immediate
                    // executor, so whichever outcome the returned task reaches is passed on at
                    // once.
                    continuationTask.addOnSuccessListener(CallbackExecutors.immediate, (OnSuccessListener) target);
                    continuationTask.addOnFailureListener(CallbackExecutors.immediate, (OnFailureListener) target);
                    continuationTask.addOnCanceledListener(CallbackExecutors.immediate, (OnCanceledListener) target);

                }
                break;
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
                } catch (CancellationException e5) {
                    ((TaskContinuationHolder) target).cancel();
                    return;
                } catch (Exception e6) {
                    ((TaskContinuationHolder) target).fail(e6);
                    return;
                }
                successTask.addOnSuccessListener(CallbackExecutors.immediate, (OnSuccessListener) target);
                successTask.addOnFailureListener(CallbackExecutors.immediate, (OnFailureListener) target);
                successTask.addOnCanceledListener(CallbackExecutors.immediate, (OnCanceledListener) target);
                break;
            case 18:
                ((JavascriptBridge) ((WebViewHolder) target).bridge).deliver(arg);
                return;
            case 19:
                ((ShareState) target).value = (ShareValue) arg;
                Callback callback = ((ShareState) target).callback;
                if (callback != null) {
                    callback.onValue((ShareValue) arg);
                    break;
                } else {
                    return;
                }
            default:
                // arg goes through String.valueOf, so null arrives as the text "null"; escaping
                // keeps it inside the double-quoted JavaScript literal.
                String str = String.format("receiveDataJson(\"%s\")", new Object[]{escapeJsString(String.valueOf(arg))});
                ((JsonWebViewHost) target).webView.evaluateJavascript(str, null);
                return;
        }
    }

    private static String escapeJsString(String s) {
        // The extra 16 chars leave room for a few escapes before the builder grows.
        StringBuilder sb = new StringBuilder(s.length() + 16);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\'': sb.append("\\'"); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                // Angle brackets are written as escapes so the result never contains a literal "<"
                // or ">", such as a closing tag.
                case '<': sb.append("\\u003c"); break;
                case '>': sb.append("\\u003e"); break;
                default:
                    // Control characters and U+2028/U+2029 would end or break the string literal,
                    // so they are written as four-digit hex escapes.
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
        // Here arg comes first and target second, the reverse of the three-argument constructor.
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    // The trailing array only selects this overload.
    public DispatchRunnable(Object target, Object arg, int kind, char[] unused) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * The task list goes in target and the runnable in arg, the layout kind 14 expects.
     */
    public DispatchRunnable(PendingTaskList pendingTaskList, Runnable runnable, int kind) {
        this.kind = kind;
        this.target = pendingTaskList;
        this.arg = runnable;
    }

    /**
     * The holder goes in arg and the parameters in target, the layout kind 13 expects.
     */
    public DispatchRunnable(JobHolder holder, JobParameters params, int kind) {
        this.kind = kind;
        this.arg = holder;
        this.target = params;
    }
}
