package com.picsart.studio.reusableviews.mediaView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that shows a picture or a video. The bindings only hold it, so it is a plain view that a
 * layout or a caller creates.
 */
public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
