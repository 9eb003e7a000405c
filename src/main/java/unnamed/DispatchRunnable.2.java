package unnamed;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;

import com.google.android.libraries.parenttools.youtube.ParentToolsActivity;
import com.google.android.libraries.performance.primes.metrics.crash.NativeCrashHandlerImpl;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Runs one of twenty tasks, chosen by taskId. target and payload change type from case to case,
 * and any taskId outside 0 to 19 reaches the module handler case.
 */
public final class DispatchRunnable implements Runnable {
	private final int taskId;

	public final Object target;

	public final Object payload;

	public DispatchRunnable(final Object target, final Object payload, final int taskId) {
		this.taskId = taskId;
		this.target = target;
		this.payload = payload;
	}

    /**
     * This constructor takes payload first and target second, the reverse of the other
     * constructor.
     */
    public DispatchRunnable(final Object payload, final Object target, final int taskId, final byte[] array) {
		this.taskId = taskId;
		this.payload = payload;
		this.target = target;
    }

	@Override
	public final void run() {
		switch (this.taskId) {
			case 0:
				final int priority = ((PriorityConfig) this.target).threadPriority;
				// Priority 0 leaves the thread priority alone. Any other value stays in effect on
				// this thread after the payload has run.
				if (priority != 0) {
					Process.setThreadPriority(priority);
				}
				((Runnable) this.payload).run();
				return;

			case 1:
				final Object target = this.target;
				final String accountName = ((AccountFragment) target).accountName;

				Account account = null;
				try {
					// Blocks until the accounts are loaded.
					final Account[] accounts = (Account[]) CommonChecks.awaitResult(((AccountFragment) target).accountsLoader.loadAccounts());

					for (int length = accounts.length, i = 0; i < length; ++i) {
						final Account candidate = accounts[i];
						// The first account whose name equals accountName wins. TextUtils.equals
						// lets a null name match only a null name.
						if (TextUtils.equals(candidate.name, accountName)) {
							account = candidate;
							break;
						}
					}
				} catch (ExecutionException executionException) {
					Log.e("ParentToolsFragment", "An exception occurred while retrieving the user account", executionException);
				} catch (InterruptedException interruptedException) {
					// The interrupt flag is restored before logging. The account then stays null
					// and the failure path runs.
					Thread.currentThread().interrupt();
					Log.e("ParentToolsFragment", "An exception occurred while retrieving the user account", interruptedException);
				}
				if (account != null) {

					final Object payload = this.payload;
					final AccountFragment target2 = (AccountFragment) target;

					final HostActivity activity = target2.getHostActivity();
					final CallbackRef callbackRef = new CallbackRef(target);
					final CallbackTask callbackTask = new CallbackTask(target, 20);
					final AccountsLoader loader = target2.accountsLoader;
					final String payloadName = (String) payload;
					new AccountSetupTask(activity, account, payloadName, callbackRef, callbackTask, loader).run();
					return;

				} else {
					// With no host activity, neither path runs and the task does nothing.
					final Activity activity2 = ((AccountFragment) target).getHostActivity();
					if (activity2 != null) {
						((ParentToolsActivity) activity2).d(2, "");
						activity2.runOnUiThread(new TaskRunnable(target, 1));
						return;
					}
				}
				break;

			case 2:
				final Object target2 = this.target;
				((NativeCrashHandlerImpl) this.payload).b((CrashReport) target2);
				return;

			case 3:
				final Object payload2 = this.payload;
				ResultLogger.handleResult((ResultLogger) this.target, (OptionalResult) payload2);
				return;

			case 4:
				((EventDispatcher) this.payload).owner.listener.onEvent(5, ((PackageRef) this.target).packageName);
				return;

			case 5:
				((EventDispatcher) this.payload).owner.listener.onEvent(6, ((PackageRef) this.target).packageName);
				return;

			case 6:
				final Object payload3 = this.payload;
				((ResultSink) this.target).accept((ResultData) payload3);
				return;

			case 7:
				// Removes every stored string preference equal to the payload
				final SharedPreferences preferences = PreferenceStore.getPreferences((Context) this.target);
				SharedPreferences.Editor edit = null;
				// Only String values are compared. A non-string value equal to the payload is
				// kept.
				for (final Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
					if (entry.getValue() instanceof String) {
						final Object payload4 = this.payload;
						if (entry.getValue().equals(payload4)) {
							// One editor is created lazily for all removals.
							if (edit == null) {
								edit = preferences.edit();
							}
							edit.remove((String) entry.getKey());
						}
					}
				}
				if (edit != null) {
					// commit runs synchronously, and only when something was removed.
					edit.commit();
					return;
				}
				return;

			case 8:
				final Map registrations = DeclarativeRegistry.loadRegistrations(((FlagContext) this.target).context);
				final Object payload5 = this.payload;
				// A missing registration is only logged. Execution continues normally.
				if (!registrations.containsKey(payload5)) {
					Log.e("PhenotypeCombinedFlags", StringFormat.concat((String) payload5, "Config package ", " cannot use PROCESS_STABLE backing without declarative registration. See docs.example/flag-registration for more information. This will lead to stale flags."));
					return;
				}
				return;

			case 9:
				final Object payload6 = this.payload;
				((FlagStore) this.target).registerFuture((ListenableFuture) payload6);
				return;

			case 10:
				final Object payload7 = this.payload;
				try {
					// Waits for the future only to surface a failure. The failure is logged as a
					// warning and not rethrown.
					FutureValues.getCompleted((Future) payload7);
					return;
				} catch (Exception registerException) {
					Log.w("MobStoreFlagStore", "Failed to register flag update listener on flag read for: " + ((FlagStore) this.target).configPackage + " which may lead to stale flags.", registerException);
					return;
				}

			case 11:
				final Object payload8 = this.payload;
				try {
					FutureValues.getCompleted((Future) payload8);
					return;
				} catch (Exception storeException) {
					Log.w("MobStoreFlagStore", "Failed to store account on flag read for: " + ((FlagStore) this.target).configPackage + " which may lead to stale flags.", storeException);
					return;
				}

			case 12:
				final Object payload9 = this.payload;
				ProviderInstance instance;
				try {
					instance = (ProviderInstance) FutureValues.getCompleted((Future) payload9);
				} catch (ExecutionException cause) {
					// instanceRef is updated only when the future succeeded.
					throw new RuntimeException(cause);
				}
				((ProviderHolder) this.target).instanceRef.set(instance);
				return;

			case 13:
				final EventEntry event = ((EventFactory) this.payload).create();
				final PlaybackLogger target3 = (PlaybackLogger) this.target;
				final EventBatcher eventBatcher = target3.eventBatcher;
				// Each run adds its event and flushes at once, so every run publishes a batch.
				eventBatcher.add(event);
				final EventBatch batch = eventBatcher.flush();
				target3.eventSink.publish(batch);
				return;

			case 14:
				final EventEntry sessionEvent = ((EventFactory) this.payload).create();
				final SessionLogger target4 = (SessionLogger) this.target;
				final EventBatcher sessionBatcher = target4.sessionBatcher;
				sessionBatcher.add(sessionEvent);
				final EventBatch sessionBatch = sessionBatcher.flush();
				target4.sessionSink.publish(sessionBatch);
				return;

			case 15:
				final CameraController controller = (CameraController) this.payload;
				final SurfaceTexture texture = controller.surfaceTexture;
				if (texture == null) {
					// No surface yet: keep the request until one is available
					final SurfaceRequest pending = controller.pendingSurfaceRequest;
					if (pending != null) {
						// An older pending request is cancelled, so only the newest one waits for
						// a surface.
						pending.cancel();
					}
					controller.pendingSurfaceRequest = (SurfaceRequest) this.target;
					return;
				}
				final SurfaceRequest request = (SurfaceRequest) this.target;
				final Size resolution = request.resolution;
				// The buffer size must match the requested resolution before the texture is
				// provided.
				texture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
				controller.provideSurface(request, texture);
				return;

			case 16:
				final Object payload10 = this.payload;
				try {
					FutureValues.getCompleted((Future) payload10);
				} catch(Exception zoomFailure) {
					// A cancelled zoom is ignored silently. Any other failure is logged and passed
					// to errorCallback when one is set.
					if (zoomFailure.getCause() instanceof ZoomCancelledException) {
						return;
					}
					final Object target5 = this.target;
					Log.e("[CAMERA_CONTROLLER]", "Could not set the given zoom level.", zoomFailure);
					final ErrorCallback errorCallback = ((CameraController) target5).errorCallback;
					if (errorCallback != null) {
						errorCallback.onError(new ExecutionException("Could not set the given zoom level.", zoomFailure), false, 0);
					}
				}
				break;

			case 17:
				final Object target6 = this.target;
				final CameraController controller2 = (CameraController) this.payload;
				// The texture is stored first, so requests arriving later take the direct path of
				// case 15.
				controller2.surfaceTexture = (SurfaceTexture) target6;
				final SurfaceRequest pending2 = controller2.pendingSurfaceRequest;
				if (pending2 != null) {
					((SurfaceTexture) target6).setDefaultBufferSize(pending2.resolution.getWidth(),
							pending2.resolution.getHeight());
					controller2.provideSurface(pending2, (SurfaceTexture) target6);
					// The pending request is cleared after it is served, so it is provided only
					// once.
					controller2.pendingSurfaceRequest = null;
				}
				return;

			case 18:
				final Object encoderTarget = this.target;
				EncoderHandle inputEncoder;
				// Only the encoder lookup and the running check are under the pipeline lock.
				// Processing happens outside it.
				synchronized (encoderTarget) {
					inputEncoder = ((AudioEncoderPipeline) encoderTarget).encoder;
					if (inputEncoder == null || !((AudioEncoderPipeline) encoderTarget).isRunning()) {
						EncoderLog.warn("AudioEncoder.onAudioAvailable. Dropping audio: AudioEncoder not processing input.");
						final BufferListener dropListener = ((AudioEncoderPipeline) encoderTarget).bufferListener;
						if (dropListener != null) {
							// A dropped buffer still notifies the listener, so the listener hears
							// once per buffer whether it was queued or dropped.
							dropListener.onBufferHandled();
						}
						return;
					}
				}
				Object audioData = this.payload;
				inputEncoder.prepareInput(0L);
				final AudioEncoderPipeline inputPipeline = (AudioEncoderPipeline) encoderTarget;
				final AudioProcessorStage resampler = inputPipeline.resampler;
				// Resampling runs before effects. Each active stage's output becomes the next
				// stage's input.
				if (resampler != null && resampler.isActive()) {
					inputPipeline.resampler.queueInput((ByteBuffer) audioData);
					audioData = inputPipeline.resampler.getOutput();
				}
				if (inputPipeline.effectsActive()) {
					inputPipeline.effectProcessor.queueInput((ByteBuffer) audioData);
					audioData = inputPipeline.effectProcessor.getOutput();
				}
				final long timestampUs = inputPipeline.currentTimestampUs();
				final ByteBuffer buffer = (ByteBuffer) audioData;
				final int limit = buffer.limit();
				inputEncoder.queueInput(buffer, limit, timestampUs, AudioEncoderPipeline.bufferFlags(inputPipeline.sampleRate(), inputPipeline.channelCount()));
				// bytesWritten grows by the queued buffer's limit. Example: a 4096-byte buffer
				// adds 4096.
				inputPipeline.bytesWritten += (long) limit;
				final BufferListener bufferListener = inputPipeline.bufferListener;
				if (bufferListener != null) {
					bufferListener.onBufferHandled();
					return;
				}
				break;

			case 19:
				final Object target7 = this.target;
				final Object payload11 = this.payload;
				try {
					final EncoderHandle activeEncoder = ((AudioEncoderPipeline) payload11).encoder;
					// A null encoder at this point ends in the "drained before encoder was
					// started" IOException.
					if (activeEncoder != null) {
						// Flush what the effect processor still holds into the encoder
						if (((AudioEncoderPipeline) payload11).effectsActive()) {
							((AudioEncoderPipeline) payload11).effectProcessor.queueEndOfStream();
							// Effects output is drained until the processor reports its end, or
							// until effects stop being active.
							while (((AudioEncoderPipeline) payload11).effectsActive()
									&& !((AudioEncoderPipeline) payload11).effectProcessor.isEnded()) {
								((AudioEncoderPipeline) payload11).drainOutput();
								final long drainTimestamp = ((AudioEncoderPipeline) payload11).currentTimestampUs();
								final ByteBuffer drained = ((AudioEncoderPipeline) payload11).effectProcessor.getOutput();
								final int drainedLimit = drained.limit();
								activeEncoder.queueInput(drained, drainedLimit, drainTimestamp, AudioEncoderPipeline.bufferFlags(((AudioEncoderPipeline) payload11).sampleRate(), ((AudioEncoderPipeline) payload11).channelCount()));
								final AudioEncoderPipeline drainPipeline = (AudioEncoderPipeline) payload11;
								drainPipeline.bytesWritten += drainedLimit;
							}
						}
						final EncoderHandle endingEncoder = ((AudioEncoderPipeline) payload11).encoder;
						if (endingEncoder == null) {
							throw new IOException("Attempted to end a null encoder");
						}
						try {
							((AudioEncoderPipeline) payload11).drainOutput();
							// End of stream is signalled with the current timestamp, after the
							// pending output is drained.
							endingEncoder.signalEndOfStream(((AudioEncoderPipeline) payload11).currentTimestampUs());
						} catch (IllegalStateException cause2) {
							throw new IOException("Failed to enqueueEndOfInputStream for AudioEncoder.", cause2);
						}
						if (((AudioEncoderPipeline) payload11).encoder == null) {
							throw new IOException("Audio encoder null while attempting to end and drain");
						}
						// The loop drains until the encoder stops running, and only then is the
						// result completed.
						while (((AudioEncoderPipeline) payload11).isRunning()) {
							((AudioEncoderPipeline) payload11).drainOutput();
						}
						final ResultCompleter completer = (ResultCompleter) ((CallbackRef) target7).callback;
						completer.set(null);
						return;
					}
					throw new IOException("Audio processors drained before encoder was started");
				} catch (IOException encodeException) {
					EncoderLog.error("AudioEncoder: endStreamAndDrainEncoder failed", encodeException);
					final ResultCompleter failedCompleter = (ResultCompleter) ((CallbackRef) target7).callback;
					failedCompleter.setException(encodeException);
					return;
				}

			default:
				final KeyedMap events = ModuleRegistry.MODULES;
				final Object payload12 = this.payload;
				((ModuleHandler) this.target).handle((ModuleEvent) payload12);
		}
    }
}
