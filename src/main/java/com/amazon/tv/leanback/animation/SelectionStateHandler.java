package com.amazon.tv.leanback.animation;

/**
 * Applies selection state to views while considering focus state.
 */
public class SelectionStateHandler extends AnimatedLayoutHandler<FocusState> {

    public SelectionStateHandler(FocusState defaultState) {
        super(defaultState);
    }

    @Override
    public final void onScaleChanged() {
        // Resets the secondary scale on every animated scale change.
        state.scale2 = 0;
    }

    /**
     * Whenever the selected state of this view changes.
     *
     * @param selected Whether the view is selected.
     */
    public final void setSelected(boolean selected) {
        // Changes only the current state, not defaultState.
        state.setSelected(selected);
    }
}
