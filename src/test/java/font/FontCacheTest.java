/*
 * Checks FontCache.getTypeface. With a null context and nothing yet loaded, it returns
 * Typeface.DEFAULT. Once a context is given, the asset fonts load and are cached, so later calls
 * return the same instance even without a context. Unknown names still fall back to DEFAULT.
 */
package font;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontCacheTest {

    @Test
    public void getTypefaceLoadsTheAssetFontsOnceAContextIsGiven() {
        // Without a context nothing loads and every key falls back.
        assertSame(Typeface.DEFAULT, FontCache.getTypeface(null, "Roboto-Light"));

        Context context = RuntimeEnvironment.getApplication();
        Typeface light = FontCache.getTypeface(context, "Roboto-Light");
        assertNotNull(light);
        assertNotSame(Typeface.DEFAULT, light);
        assertNotSame(Typeface.DEFAULT, FontCache.getTypeface(context, "Roboto-Medium"));
        assertNotSame(Typeface.DEFAULT, FontCache.getTypeface(context, "BebasNeue-Book"));
        // A cache hit needs no context: the instance loaded above comes back unchanged.
        assertSame(light, FontCache.getTypeface(null, "Roboto-Light"));
        assertSame(Typeface.DEFAULT, FontCache.getTypeface(context, "Unknown"));
    }
}
