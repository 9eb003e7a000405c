/*
 * Keeps per-category animation decisions as raw numbers in insertion order; DECISION_CONVERTER
 * maps a stored number to an AnimationDecision, unknown numbers giving UNRECOGNIZED.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/** Animation decisions by category name, as decision numbers. */
public final class AnimationConfig extends ProtoMessage {
    public static final AnimationConfig DEFAULT_INSTANCE = new AnimationConfig();
    public static final Function DECISION_CONVERTER = number -> AnimationDecision.forNumber((Integer) number);
    public Map decisions = new LinkedHashMap();
}
