package unnamed;

import android.util.Size;

/** The dimensions of a viewport. */
public class ViewportSize {
    public final Size dimensions;

    public ViewportSize(Size dimensions) {
        this.dimensions = dimensions;
    }
}
