package app.livestream;

import android.os.Bundle;
import android.os.Handler;

/** Push channel of a capture that sends frames in the given mode. */
public class BaseFrameSender extends VideoPushChannel {
    public final Object owner;
    public final boolean flag;
    public final Object encoder;
    public final int mode;
    public final Bundle extras;
    public final Object config;

    public BaseFrameSender(Object owner, Handler handler, boolean flag, CaptureCallback callback, Object encoder,
                           int mode, Bundle extras, Object config) {
        super(callback, handler, null);
        this.owner = owner;
        this.flag = flag;
        this.encoder = encoder;
        this.mode = mode;
        this.extras = extras;
        this.config = config;
    }
}
