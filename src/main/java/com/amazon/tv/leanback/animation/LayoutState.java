package com.amazon.tv.leanback.animation;

/**
 * Basis for defining a view's responsiveness to layout changes.
 */
public class LayoutState {

    /**
     * Animated value driving a view's layout response.
     */
    float scale = 1f;

    public LayoutState() {
    }

    /**
     * FocusState passes 1 here; the handler's defaultState field uses 0.
     */
    public LayoutState(final float value) {
        scale = value;
    }
}
