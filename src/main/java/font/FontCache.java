/*
 * Lazily loads a fixed set of typefaces from the app's assets into a static map on the first
 * lookup and returns them by key. Unknown keys, or a failed load, fall back to the system default
 * typeface.
 */
package font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class FontCache {

    private static Map<String, Typeface> typefaces = new HashMap<String, Typeface>();

    public static Typeface getTypeface(Context context, String fontKey) {
        // An empty map triggers loading, so if the context was null or the first asset failed, the
        // map stays empty and the next call tries again.
        if (typefaces.size() <= 0)
            loadTypefaces(context);

        if(typefaces.containsKey(fontKey))
            return typefaces.get(fontKey);

        // Use the system font instead.
        return Typeface.DEFAULT;
    }

    private static void loadTypefaces(Context context) {
        if(context != null)
            try {
                typefaces.put("Roboto-Light", Typeface.createFromAsset(context.getAssets(), "roboto_light.ttf"));
                typefaces.put("Roboto-Medium", Typeface.createFromAsset(context.getAssets(), "roboto_medium.ttf"));
                typefaces.put("BebasNeue-Book", Typeface.createFromAsset(context.getAssets(), "bebasneuebook.ttf"));
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Constructing an instance always logs an error and throws, so only the static methods are
     * usable.
     */
    public FontCache() {
        Log.e("[R8]", "Shaking error: Missing method in com.textmeinc.core.util.FontUtil: void <init>()");
        throw new RuntimeException("Shaking error: Missing method in com.textmeinc.core.util.FontUtil: void <init>()");
    }
}
