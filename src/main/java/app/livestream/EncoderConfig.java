package app.livestream;

/** Encoder settings of a stream. */
public class EncoderConfig {
    public int encodeFps = 30;

    public int getEncodeFps() {
        return encodeFps;
    }
}
