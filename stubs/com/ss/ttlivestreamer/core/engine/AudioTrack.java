// Stand-in for the live-stream SDK's audio track (a type only here).
package com.ss.ttlivestreamer.core.engine;

public class AudioTrack {
}
