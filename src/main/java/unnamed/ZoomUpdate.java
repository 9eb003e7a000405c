package unnamed;

/** A new zoom level. */
public class ZoomUpdate {
    public final float zoomLevel;

    public ZoomUpdate(float zoomLevel) {
        this.zoomLevel = zoomLevel;
    }
}
