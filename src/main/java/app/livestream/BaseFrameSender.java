package app.livestream;

import android.os.Bundle;
import android.os.Handler;

/** Push channel of a capture that sends frames in the given mode. */
public class BaseFrameSender extends VideoPushChannel {
    public BaseFrameSender(Object owner, Handler handler, boolean flag, CaptureCallback callback, Object encoder,
                           int mode, Bundle extras, Object config) {
        super(callback, handler, null);
    }
}
