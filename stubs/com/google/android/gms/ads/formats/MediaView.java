package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Stand-in for AdMob's native media view, not the SDK: it shows the placeholder ad. */
public class MediaView extends TextView {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
