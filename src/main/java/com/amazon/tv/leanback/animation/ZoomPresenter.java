/*
 * Scales and shifts each grid item by how far it lies from focus, using the animated scale held in
 * a FocusState. Leaving the grid animates state.scale toward 1 and entering brings it to 0, so
 * items zoom only while the grid has focus. Width growth seen at offsets just right and left of
 * center persists across calls and feeds the translation of later items, so results depend on
 * layout order.
 */
package com.amazon.tv.leanback.animation;

import android.view.View;

import com.amazon.tv.leanback.widget.ItemContainer;
import com.amazon.tv.leanback.widget.WrapperView;

/**
 * A Zoom_Presenter is a special type of view presenter that scales its grid items
 * to indicate focus behavior to the user.
 */
public final class ZoomPresenter extends SelectionStateHandler {
    //Values to track offsets of focused grid item
    private float pOffset = -1F;
    /**
     * Starts at -1 until a view with offset in [-1, 0) is seen.
     */
    private float mOffset = -1F;
    private int offsetMult = 0;

    public ZoomPresenter() {
        this(new FocusState());
    }

    private ZoomPresenter(FocusState defaultState) {
        super(defaultState);
        // A fully focused item grows by a third: z = 1 gives 1 + 0.33 * 1 = 1.33.
        scale = 1.33F;
    }

    @Override
    public final void applyFocus(View view, float rotationDeg, float offset, int index) {
        super.applyFocus(view, rotationDeg, offset, index);
        // Falls from 1 at offset 0 to 0 at distance 1 or more; offset -0.25 gives 0.75.
        float zOffset = 1F - Math.min(Math.abs(offset), 1F);
        // defaultState.scale is 0 from the base class, so this is 1 - state.scale, which zeroes z
        // once the grid is left.
        float maxScale = 1F - Math.max(defaultState.scale, state.scale);
        float z = maxScale * zOffset;
        float altOffset = maxScale * (1F - zOffset);
        float newScale = 1F + (scale - 1F) * z;
        view.setPivotX(0f);
        // The item grows rightward from its left edge and equally up and down.
        view.setPivotY(view.getHeight() / 2);
        view.setScaleX(newScale);
        view.setScaleY(newScale);

        //Using positive and negative offsets to handle multiple central grid items
        float altPOffset = (newScale - 1F) * view.getWidth();
        if (offset < 1F && offset >= 0) {
            pOffset = altPOffset;
        } else if (offset < 0F && offset >= -1F) {
            mOffset = (newScale - 1F) * view.getWidth();
        }
        float altMOffset = pOffset + mOffset;
        // Offset 0 is never shifted; offsets below -1 use the sum of both stored growths.
        view.setTranslationX(
                offset > 0 ? (altOffset * offsetMult) : (offset < 0
                        ? (offset >= -1F
                        ? (pOffset - altOffset * offsetMult)
                        : (altMOffset - altOffset * offsetMult))
                        : 0f));

        view.setZ(z);

        // True when the view extends past either side of its parent.
        boolean disableFocus = ((View) view.getParent()).getRight() < view.getRight() ||
                ((View) view.getParent()).getLeft() > view.getLeft();
        if (disableFocus
                && defaultState instanceof FocusState
                && ((FocusState) defaultState).isSelected()
                && ((FocusState) defaultState).alpha > 0F
                && !isNearZero(((FocusState) defaultState).alpha)) {
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            view.setAlpha(1F - ((FocusState) defaultState).alpha);
        } else {
            view.setAlpha(1F);
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        if (!(view instanceof ItemContainer.ItemView)) {
            if (view instanceof WrapperView) {
                ((WrapperView) view).getWrappedView();
            }
        }
    }
}
