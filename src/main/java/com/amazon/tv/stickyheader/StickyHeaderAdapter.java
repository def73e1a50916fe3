/*
 * The contract a sticky header decoration uses to create a header holder and bind it to an item
 * position.
 */
package com.amazon.tv.stickyheader;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
    T createViewHolder(ViewGroup parent);
    void bindViewHolder(T holder, int position);
}
