/*
 * Routes live stream events to the engine of the single static listener, acting only when the
 * engine's last recorded event matches the incoming case. The listener is read once into a local,
 * so a later reset of the static field to null does not affect a call already in progress. It is
 * then cast to LiveEventTarget.
 */
package app.livestream;

public final class LiveEventDispatcher {

    public static final LiveEventDispatcher instance = new LiveEventDispatcher();

    public static EventListener listener;

    public final void onEvent(LiveStreamEvent event) {
        EventListener current = listener;
        if (current == null) {
            return;
        }
        LiveEventTarget target = (LiveEventTarget) current;
        // The event's ordinal is mapped through LiveEventMapping.map to a case number, and any
        // number other than 1 to 3 does nothing. Cases 1 and 2 call notifyReady only when
        // lastEvent is LIVESTREAM_CREATED or HOST_PREVIEW_FIRST_FRAME respectively. Case 3 starts
        // the push only when lastEvent is START.
        switch (LiveEventMapping.map[event.ordinal()]) {
            case 1: {
                EffectEngine engine = target.engine;
                if (engine.captureContext.lastEvent == LiveStreamEvent.LIVESTREAM_CREATED) {
                    engine.notifyReady();
                }
                return;
            }
            case 2: {
                EffectEngine engine = target.engine;
                if (engine.captureContext.lastEvent == LiveStreamEvent.HOST_PREVIEW_FIRST_FRAME) {
                    engine.notifyReady();
                }
                return;
            }
            case 3: {
                EffectEngine engine = target.engine;
                if (engine.captureContext.lastEvent == LiveStreamEvent.START) {
                    engine.startPush(null, false);
                }
                return;
            }
            default:
                return;
        }
    }
}
