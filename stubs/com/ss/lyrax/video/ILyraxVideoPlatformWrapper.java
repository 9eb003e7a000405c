// Stand-in for the lyrax video SDK type ILyraxVideoPlatformWrapper (a type only here).
package com.ss.lyrax.video;

public class ILyraxVideoPlatformWrapper {
}
