package com.amazon.tv.leanback.animation;

/**
 * How the view responds and presents to focus changes.
 */
public class FocusState extends LayoutState {
    private static final String TAG = FocusState.class.getSimpleName();
    /**
     * Secondary scale value, reset whenever the animated scale changes.
     */
    float scale2 = 0F;
    /**
     * Whether an item is selected.
     */
    protected boolean selected = false;
    /**
     * Fade applied to selected views lying outside their parent.
     */
    float alpha = 0f;

    /**
     * Starts at scale 1, the value VerticalGridViewLeave animates to. ZoomPresenter applies no
     * zoom at this scale.
     */
    public FocusState() {
        super(1f);
        alpha = 0F;
    }

    /**
     * Whenever the selected state of this view changes.
     *
     * @param selected Whether the view is selected.
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final boolean isSelected() {
        return selected;
    }
}
