/*
 * Adds room id and scene fields to an outgoing report JSON, then passes the event and JSON on to
 * the session's own room-info sink, if it has one.
 */
package app.livestream;

import com.bytedance.tt.reliability.monitor.catchchecker.TryCatchGuardChecker;
import com.textlink.viewpool.injectorutil.EmptyChecker;

import org.json.JSONObject;

/** Appends room scene fields and delegates to the room-info reporter. */
public final class RoomInfoAppender implements RoomInfoSink {

    public final EffectEngine session;

    public RoomInfoAppender(EffectEngine session) {
        this.session = session;
    }

    @Override
    public final void report(String event, JSONObject json) {
        try {
            // room_id is added only when EmptyChecker.invoke returns false for the id.
            if (!EmptyChecker.invoke(session.captureContext.roomId)) {
                json.put("room_id", session.captureContext.roomId);
            }

            CaptureContext ctx = session.captureContext;
            // Scene type 3 tags the report with the GAME_LIVE name.
            if (ctx != null && ctx.getSceneType() == 3) {
                json.put("scene", FeatureDiff.GAME_LIVE.getName());
            }
        } catch (Exception e) {
            // A failure in either put goes to the guard checker and is swallowed, so the report is
            // still forwarded, possibly without those fields.
            TryCatchGuardChecker.doCheck(e);
        }

        RoomInfoSink reporter = session.roomInfoSink;
        if (reporter != null) {
            reporter.report(event, json);
        }
    }
}
