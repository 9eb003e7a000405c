package unnamed;

import java.util.HashMap;

/** Values by key. */
public class KeyedMap extends HashMap<Object, Object> {
}
