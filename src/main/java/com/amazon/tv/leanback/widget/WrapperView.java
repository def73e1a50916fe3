/*
 * Wraps one grid item view in a frame; getWrappedView treats child 0 as that item, so any later
 * children are never returned.
 */
package com.amazon.tv.leanback.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame around one grid item view.
 */
public class WrapperView extends FrameLayout {
    public WrapperView(Context context) {
        super(context);
    }

    /**
     * Returns the wrapped item view, the first child, or null while there is none.
     */
    public View getWrappedView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
}
