// Stand-in for the lyrax video SDK encoder profile and its degrade levels (types only here).
package com.ss.lyrax.video;

public class LyraxVideoEncoderProfile {
    public static class VideoDegradeLevels {
    }
}
