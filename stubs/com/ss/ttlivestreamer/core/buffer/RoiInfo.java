// Stand-in for the live-stream SDK's region-of-interest info (a type only here).
package com.ss.ttlivestreamer.core.buffer;

public class RoiInfo {
}
