// Stand-in for Fresco's com.facebook.drawee.view.SimpleDraweeView. The served one (drawee 2.6.0 and 3.6.0 checked)
// throws "SimpleDraweeView was not initialized!" when created before Fresco.initialize has set up the image pipeline
// (its closure and native loader), which nothing here starts. The bindings only hold the view, so this is a plain
// ImageView under the same name (IndicatorPagerBinding relies on it being one).
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SimpleDraweeView extends ImageView {
    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
