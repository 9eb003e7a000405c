/*
 * Runs one of many unrelated jobs chosen by an integer kind, with the payload cast to the type
 * that job expects, so a wrong pairing fails with a ClassCastException at run time. The jobs cover
 * periodic and account sync, idle notification, listener registration, value refresh, failure
 * propagation to the main thread, process restart and database release. Some kinds chain into
 * others: kind 4 schedules kind 0 to repeat, and kind 12 posts kind 13 when a future failed. No
 * state is kept apart from the payload and kind.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.common.Feature;
import com.google.android.libraries.user.profile.photopicker.fragment.devicephotos.DevicePhotosFragment;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; values 0 to 19 have their own case and any other value falls to
     * the default.
     */
    private final int kind;
    public final Object payload;

    public TaskRunnable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public TaskRunnable(ValueCallback payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The payload is a periodic task whose owner is itself cast to a periodic task;
                // that owner's target receives a sync request tagged as periodic.
                PeriodicTask parent = (PeriodicTask) ((PeriodicTask) this.payload).owner;
                SyncRequest request = new SyncRequest(parent, SyncTrigger.PERIODIC);
                ((SyncManager) parent.target).sync(request);
                return;
            case 1:
                ((PendingWork) this.payload).runPending();
                return;
            case 2:
                ConnectionTracker tracker = (ConnectionTracker) this.payload;
                // Calling getClass on state throws NullPointerException when it is null, before
                // any listener is told.
                ConnectionState state = tracker.state;
                state.getClass();
                // Listeners hear about idleness only when no connection is active, but cleanup
                // runs either way.
                if (tracker.activeCount == 0) {
                    tracker.idle = true;
                    Iterator it = tracker.listeners.iterator();
                    while (it.hasNext()) {
                        ((IdleListener) it.next()).onIdle(state);
                    }
                }
                tracker.state.getClass();
                tracker.cleanup();
                return;
            case 3:
                ((RefreshTask) this.payload).execute();
                return;
            case 4:
                SyncScheduler scheduler = (SyncScheduler) this.payload;
                // Every participant's sync future is transformed on the manager's executor, but
                // the results are not awaited here.
                if (((Boolean) scheduler.syncEnabled.get()).booleanValue()) {
                    SyncManager manager = scheduler.syncManager;
                    Iterator participants = manager.participants.iterator();
                    while (participants.hasNext()) {
                        FutureTransforms.transform(((SyncParticipant) participants.next()).onSync(), new DispatchFunction(manager, 20), manager.executor);
                    }
                }
                PeriodicTask periodicTask = scheduler.periodicTask;
                // Example: an initial delay of 1000 ms, an interval of 60000 ms and a random
                // fraction of 0.25 give a first run after 1000 + 15000 = 16000 ms, then one every
                // 60000 ms.
                if (((Boolean) ((FlagProvider) periodicTask.enabled).get()).booleanValue()) {
                    double initialDelay = (double) ((Long) ((FlagProvider) periodicTask.initialDelay).get()).longValue();
                    double fraction = ((Random) periodicTask.random).nextDouble();
                    double interval = (double) ((Long) ((FlagProvider) periodicTask.interval).get()).longValue();
                    // The first run is delayed by the initial delay plus a random share of the interval.
                    Runnable taskRunnable = new TaskRunnable(periodicTask, 0);
                    ((ScheduledTaskExecutor) periodicTask.target).schedulePeriodically(taskRunnable, Math.round(initialDelay + (interval * fraction)), ((Long) ((FlagProvider) periodicTask.interval).get()).longValue(), TimeUnit.MILLISECONDS);
                    return;
                }
                return;
            case 5:
                SyncScheduler syncScheduler = (SyncScheduler) this.payload;
                FutureUtils.submit(new SyncCallable(syncScheduler), syncScheduler.executor);
                return;
            case 6:
                ValueRefresher refresher = (ValueRefresher) this.payload;
                try {
                    // An invalid reading yields 0.0f, and any throwable from the source or
                    // converter leads to a second conversion of 0.0f, so the result is set unless
                    // that second conversion throws.
                    refresher.result.set(refresher.converter.apply(((Reading) refresher.source.get()).isValid() ? ((Reading) refresher.source.get()).value : 0.0f));
                    return;
                } catch (Throwable th) {
                    refresher.result.set(refresher.converter.apply(0.0f));
                    return;
                }
            case 7:
                ((BroadcastReceiver.PendingResult) this.payload).finish();
                return;
            case 8:
                ((AccountSyncTask) this.payload).start();
                return;
            case 9:
                AccountSyncTask task = (AccountSyncTask) this.payload;
                RequestInfo info = task.currentRequest();
                String name = (String) info.accountName;
                SyncConfig config = task.environment.configStore.read(false);
                ListenableFuture future;
                // With server sync on, a request is built only if there is an account name or the
                // config asks for a client id; with it off, a name alone selects syncByName;
                // otherwise nothing is sent.
                if (config.serverSyncEnabled) {
                    if (!CommonUtils.isNullOrEmpty(name) || config.includeClientId) {
                        ProtoBuilder builder = ((ProtoMessage) SyncRequestProto.DEFAULT_INSTANCE).createBuilder();
                        RequestIdentifier identifier = info.toIdentifier();
                        builder.copyOnWrite();
                        SyncRequestProto proto = (SyncRequestProto) builder.instance;
                        identifier.getClass();
                        proto.identifier = identifier;
                        // Bit 2 marks the identifier as present, bit 1 the name and bit 4 the
                        // client id, so each field written is paired with its presence bit.
                        proto.bitField |= 2;
                        if (!CommonUtils.isNullOrEmpty(name)) {
                            builder.copyOnWrite();
                            SyncRequestProto namedProto = (SyncRequestProto) builder.instance;
                            name.getClass();
                            namedProto.bitField |= 1;
                            namedProto.name = name;
                        }
                        if (config.includeClientId) {
                            String clientId = task.clientId;
                            builder.copyOnWrite();
                            SyncRequestProto clientProto = (SyncRequestProto) builder.instance;
                            clientProto.bitField |= 4;
                            clientProto.clientId = clientId;
                        }
                        ClientWrapper client = task.environment.client();
                        SyncRequestProto syncRequest = (SyncRequestProto) builder.build();
                        syncRequest.getClass();
                        ApiCallBuilder callBuilder = new ApiCallBuilder(null);
                        callBuilder.operation = new ApiOperation(syncRequest, 16);
                        callBuilder.features = new Feature[]{SyncFeatures.REQUEST};
                        callBuilder.prepare();
                        ApiCall apiCall = callBuilder.build();
                        Object delegate = client.delegate;
                        future = ClientWrapper.toListenableFuture(((ApiClient) delegate).doRead(apiCall).continueWith(DirectExecutor.INSTANCE, new ContinuationHandler(delegate, syncRequest, 2, null)));
                    } else {
                        return;
                    }
                } else if (!CommonUtils.isNullOrEmpty(name)) {
                    future = task.environment.client().syncByName(name);
                } else {
                    return;
                }
                DispatchFunction fallback = new DispatchFunction(task, 21);
                ScheduledTaskExecutor callbackExecutor = task.environment.executor();
                // A SyncException from either path is routed to the fallback on the environment's
                // executor; the returned future is not kept.
                FutureFallbacks.catching(future, SyncException.class, fallback, callbackExecutor);
                return;
            case 10:
                AccountSyncTask updateTask = (AccountSyncTask) this.payload;
                SyncEnvironment environment = updateTask.environment;
                // The update uses the task's client and session ids, and the listener attached
                // afterwards runs on the same environment executor.
                ListenableFuture updateFuture = StoreLocator.storeFor(environment).update(new UpdateFunction(updateTask.clientId, updateTask.sessionId, 14), environment.executor());
                updateFuture.addListener(new FutureListener(updateTask, updateFuture, 11), updateTask.environment.executor());
                return;
            case 11:
                ListenerKind listenerKind = ListenerKind.DEFAULT;
                RegistrationListener registrationListener = new RegistrationListener(null);
                AccountSyncTask registerTask = (AccountSyncTask) this.payload;
                ListenerRegistration registration = registerTask.environment.registration;
                ProcessConfig processConfig = (ProcessConfig) registration.configProvider.get();
                ListenableFuture listenableFuture = CompletedFuture.VOID;
                // Without a process config nothing is registered and the already completed VOID
                // future is passed to the listener.
                if (processConfig != null) {
                    int bitIndex = listenerKind.index;
                    Checks.checkArgument(true);
                    int bit = 1 << bitIndex;
                    // The mask is checked once without the lock and again inside it, so the
                    // default listener is added at most once even when two threads race.
                    if ((registration.registeredMask & bit) == 0) {
                        synchronized (registration.listeners) {
                            int current = registration.registeredMask;
                            if ((bit & current) == 0) {
                                registration.listeners.add(registrationListener);
                                registration.registeredMask = bit | current;
                            }
                        }
                    }
                    ListenableFuture existing = registration.future;
                    // The same double check on the lock makes all callers share one registration
                    // future, created by whichever caller gets there first.
                    if (existing == null) {
                        synchronized (registration.lock) {
                            existing = registration.future;
                            if (existing == null) {
                                ClientWrapper clientWrapper = (ClientWrapper) registration.clientProvider.get();
                                RegistrationCallback callback = new RegistrationCallback(registration, processConfig);
                                String simpleName = SyncStateListener.class.getSimpleName();
                                Object apiClient = clientWrapper.delegate;
                                ListenerHandle listenerHandle = ((ApiClient) apiClient).registerListener(callback, simpleName);
                                String processName = ProcessInfo.currentProcessName();
                                // Example: a process named app gives a key of app, a bar and the
                                // class's identity hash; without a process name a fixed marker is
                                // used instead.
                                if (processName == null) {
                                    processName = "__PH_INTERNAL__NO_PROCESS__";
                                } else {
                                    StringBuilder sb = new StringBuilder(processName);
                                    sb.append("|");
                                    sb.append(System.identityHashCode(SyncStateListener.class));
                                    processName = sb.toString();
                                }
                                RegisterOperation registerOperation = new RegisterOperation(processName, listenerHandle, 7);
                                UnregisterOperation unregisterOperation = new UnregisterOperation(9);
                                RegistrationBuilder registrationBuilder = new RegistrationBuilder();
                                registrationBuilder.listener = listenerHandle;
                                registrationBuilder.register = registerOperation;
                                registrationBuilder.unregister = unregisterOperation;
                                registrationBuilder.features = new Feature[]{SyncFeatures.LISTENER};
                                registrationBuilder.autoResolve = false;
                                listenableFuture = ClientWrapper.toListenableFuture(((ApiClient) apiClient).doRegister(registrationBuilder.build()));
                                registration.future = listenableFuture;
                            } else {
                                listenableFuture = existing;
                            }
                        }
                    } else {
                        listenableFuture = existing;
                    }
                }
                listenableFuture.addListener(new FutureListener(registerTask, listenableFuture, 10), registerTask.environment.executor());
                return;
            case 12:
                try {
                    FutureUtils.getDone((Future) this.payload);
                    return;
                } catch (ExecutionException e) {
                    // The cause is rethrown from the main thread instead of the thread that
                    // observed the failed future.
                    MainThread.post(new TaskRunnable(e, 13));
                    return;
                }
            case 13:
                Throwable cause = ((ExecutionException) this.payload).getCause();
                throw new RuntimeException(cause);
            case 14:
                // Nothing happens unless the cached restart flag reads true.
                if (!((Boolean) ((CachedSupplier) ((ProcessConfig) this.payload).restartRequired).get()).booleanValue()) {
                    return;
                }
                // Restart by ending the current process.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                return;
            case 15:
                try {
                    // Reads the finished future only to consume its outcome; any exception thrown
                    // while reading it is dropped.
                    FutureUtils.getDone((Future) this.payload);
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 16:
                ValueCallback valueCallback = (ValueCallback) this.payload;
                // The callback is queued for later values and, when a value other than the unset
                // marker -1 is already known, receives that value at once.
                PendingCallbacks.pending.add(valueCallback);
                int value = PendingCallbacks.currentValue;
                if (value != -1) {
                    valueCallback.onValue(value);
                    return;
                }
                return;
            case 17:
                CachedLoader loader = (CachedLoader) this.payload;
                synchronized (loader.lock) {
                    Object pending = loader.pendingValue;
                    // A pending value replaces the current one only when keepPending is set; the
                    // pending slot is cleared either way and the loader marked invalidated.
                    if (pending != null && loader.keepPending) {
                        loader.currentValue = pending;
                    }
                    loader.pendingValue = null;
                    loader.invalidated = true;
                    // Reentering the same lock is allowed in Java, so this nested block does not
                    // block; a refresh starts only while an observer is attached, and its failures
                    // go to a logging callback.
                    synchronized (loader.lock) {
                        if (loader.observer != null) {
                            RefreshReason reason = CachedLoader.DEFAULT_REASON;
                            FutureUtils.addCallback(loader.refresh(reason), new LoggingCallback(0), DirectExecutor.INSTANCE);
                        }
                    }
                }
                return;
            case 18:
                DatabaseHolder holder = (DatabaseHolder) this.payload;
                ListenableFuture databaseFuture;
                synchronized (holder.lock) {
                    databaseFuture = (ListenableFuture) holder.databaseFuture;
                    // Release is skipped while any user still has the database open or when no
                    // open was ever started.
                    if (holder.openCount != 0 || databaseFuture == null) {
                        return;
                    }
                    // The field is cleared under the lock so later users start a fresh open, while
                    // the slower close runs outside it.
                    holder.databaseFuture = null;
                }
                // When cancel fails, typically because the open already completed, the database is
                // read and closed; an open that failed leaves nothing to close and its
                // ExecutionException is ignored.
                if (!databaseFuture.cancel(true)) {
                    try {
                        ((SQLiteDatabase) FutureUtils.getDone(databaseFuture)).close();
                    } catch (ExecutionException ignored) {
                    }
                }
                holder.context.unregisterComponentCallbacks(holder);
                // Only entries whose referent has been collected are removed; live references
                // stay.
                Iterator references = holder.references.iterator();
                while (references.hasNext()) {
                    if (((WeakReference) references.next()).get() == null) {
                        references.remove();
                    }
                }
                return;
            case 19:
                ((FlushTask) this.payload).flush();
                return;
            // Kinds above 19, and any negative kind, reach the photo fragment.
            default:
                ((DevicePhotosFragment) ((FragmentProvider) this.payload).get()).g();
                return;
        }
    }
}
