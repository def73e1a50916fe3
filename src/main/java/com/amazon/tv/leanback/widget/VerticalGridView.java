/*
 * Keeps the selection in selectedPosition and restores focus from it. Focus moves made outside
 * layout update it through requestChildFocus, and after every layout focusSelected hands focus
 * back to the selected row. The inLayout flag separates the two, so focus RecyclerView places
 * during layout is not taken as a new selection.
 */
package com.amazon.tv.leanback.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A vertical list with one selected position. The selection follows focus, and the item at the
 * selected position takes focus after each layout.
 */
public class VerticalGridView extends RecyclerView {
    private int selectedPosition = 0;
    /**
     * True only while super.onLayout runs.
     */
    private boolean inLayout;

    public VerticalGridView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        // The selected position takes the focus back after a layout, not the row RecyclerView picks.
        setPreserveFocusAfterLayout(false);
    }

    /**
     * Returns the selected adapter position, 0 until something else is selected.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Selects and scrolls smoothly to the position. A negative position (no position) is ignored.
     */
    public void setSelectedPositionSmooth(int position) {
        if (position < 0) {
            return;
        }
        selectedPosition = position;
        smoothScrollToPosition(position);
        // If the row is not laid out yet, findViewHolderForAdapterPosition gives null and nothing
        // is focused until a later onLayout finds the row.
        focusSelected();
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        // Focus the layout moves back to a recycled view does not change the selection.
        if (!inLayout) {
            int position = getChildAdapterPosition(child);
            if (position != NO_POSITION) {
                selectedPosition = position;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        inLayout = true;
        super.onLayout(changed, l, t, r, b);
        inLayout = false;
        focusSelected();
    }

    private void focusSelected() {
        ViewHolder holder = findViewHolderForAdapterPosition(selectedPosition);
        // Skipping a row that already holds focus avoids a redundant focus request.
        if (holder != null && !holder.itemView.hasFocus()) {
            holder.itemView.requestFocus();
        }
    }
}
