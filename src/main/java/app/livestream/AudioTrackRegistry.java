/*
 * Removes audio mixer tracks from the owning session's track list, then posts a follow-up task for
 * the removed track on the session handler.
 */
package app.livestream;

import runnables.MergedRunnable;

import com.bytedance.tt.reliability.monitor.catchchecker.TryCatchGuardChecker;

/** AudioTrackListener implementation backed by the owning EffectEngine. */
public final class AudioTrackRegistry implements AudioTrackListener {

    public final EffectEngine session;

    public AudioTrackRegistry(EffectEngine session) {
        this.session = session;
    }

    public final void unregisterTrack(final AudioMixerTrack track) {
        // The list change happens under trackLock, and the post comes after the lock is released,
        // so the lock is not held while posting.
        synchronized (session.trackLock) {
            try {
                session.tracks.remove(track);
            } catch (Throwable t) {
                TryCatchGuardChecker.doCheck(t);
                throw t;
            }
        }
        HandlerUtils.post(session.handler, new MergedRunnable(this, track, 34));
    }
}
