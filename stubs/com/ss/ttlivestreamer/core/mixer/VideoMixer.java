// Stand-in for the live-stream SDK's video mixer: its per-source layout description.
package com.ss.ttlivestreamer.core.mixer;

public class VideoMixer {
    public static class VideoMixerDescription {
        public int left;
        public int top;
        public int width;
        public int height;
        public int zOrder;

        public VideoMixerDescription copy(VideoMixerDescription other) {
            left = other.left;
            top = other.top;
            width = other.width;
            height = other.height;
            zOrder = other.zOrder;
            return this;
        }

        @Override
        public String toString() {
            return "VideoMixerDescription{" + left + "," + top + " " + width + "x" + height + " z=" + zOrder + "}";
        }
    }
}
