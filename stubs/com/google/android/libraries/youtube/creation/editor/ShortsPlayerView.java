// Stand-in for the Shorts editor's player view: a View that keeps the size and placement of its video.
package com.google.android.libraries.youtube.creation.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ShortsPlayerView extends View {
    public float videoHeight;
    public int videoGravity;

    public ShortsPlayerView(Context context) {
        super(context);
    }

    public ShortsPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the video at this height, placed by the gravity (top or center). */
    public void resizeVideo(float height, int gravity) {
        this.videoHeight = height;
        this.videoGravity = gravity;
        invalidate();
    }
}
