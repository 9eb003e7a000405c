package unnamed;

import android.graphics.SurfaceTexture;

/** A camera preview: its surface texture, the surface request that waits for it, and its error callback. */
public class CameraController {
    public SurfaceTexture surfaceTexture;
    public SurfaceRequest pendingSurfaceRequest;
    public ErrorCallback errorCallback;

    public void provideSurface(SurfaceRequest request, SurfaceTexture texture) {
        request.provide(texture);
    }
}
