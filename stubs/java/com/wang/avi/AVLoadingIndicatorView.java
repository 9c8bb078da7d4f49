// Stand-in for AVLoadingIndicatorView, whose library is not served here: a plain view that
// show() makes visible and hide() makes gone.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        // Only sets visibility; nothing is drawn or animated, unlike the library's indicator.
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
