package unnamed;

import android.graphics.SurfaceTexture;
import android.util.Size;

/** A request for a surface of a resolution; it is served a texture or cancelled. */
public class SurfaceRequest {
    public final Size resolution;
    public SurfaceTexture providedTexture;
    public boolean cancelled;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public void provide(SurfaceTexture texture) {
        this.providedTexture = texture;
    }

    public void cancel() {
        this.cancelled = true;
    }
}
