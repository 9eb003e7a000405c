// Stand-in for the screencast host service: only the static field the dialog listener reads.
package com.google.android.libraries.youtube.livecreation.screencast;

public class ScreencastHostService {
    public static int u;
}
