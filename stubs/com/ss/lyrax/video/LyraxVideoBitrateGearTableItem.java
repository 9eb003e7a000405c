// Stand-in for the lyrax video SDK type LyraxVideoBitrateGearTableItem (a type only here).
package com.ss.lyrax.video;

public class LyraxVideoBitrateGearTableItem {
}
