// Stand-in for the lyrax video SDK type LyraxPreProcessVideoNodeStats (a type only here).
package com.ss.lyrax.video;

public class LyraxPreProcessVideoNodeStats {
}
