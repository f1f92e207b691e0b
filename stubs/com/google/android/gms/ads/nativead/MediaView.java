// Stand-in for the ad SDK: the view that holds a native ad's media. Not the real SDK.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    private Object mediaContent;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(Object mediaContent) {
        // The content is only kept here; the SDK's view displays it.
        this.mediaContent = mediaContent;
    }
}
