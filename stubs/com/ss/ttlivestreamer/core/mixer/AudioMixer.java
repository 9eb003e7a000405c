// Stand-in for the live-stream SDK's audio mixer: its per-track description type.
package com.ss.ttlivestreamer.core.mixer;

public class AudioMixer {
    public static class AudioMixerDescription {
    }
}
