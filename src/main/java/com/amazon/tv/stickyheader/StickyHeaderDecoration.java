/*
 * Draws a header view over a RecyclerView's items after they are drawn, keeping it pinned at the
 * top edge. onDrawOver walks the visible children, picks which ones get a header, gets a header
 * holder from getHeaderView, and draws it through a translated canvas. getHeaderView creates,
 * binds, measures and lays out one holder, then caches it in headerCache under key 0.
 */
package com.amazon.tv.stickyheader;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private StickyHeaderAdapter adapter;

    /**
     * When false, the header is drawn above its item, offset by its own height. The constructor
     * sets it to false.
     */
    private boolean overlay;

    /**
     * This class never clears the map, so the first header built is reused until a caller clears
     * it.
     */
    public Map<Long, RecyclerView.ViewHolder> headerCache;

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this(adapter, (byte) 0);
    }

    private StickyHeaderDecoration(StickyHeaderAdapter adapter, byte unused) {
        this.adapter = adapter;
        this.headerCache = new HashMap<>();
        this.overlay = false;
    }

    private RecyclerView.ViewHolder getHeaderView(RecyclerView parent, int position) {
        RecyclerView.ViewHolder holder;
        // All headers share the header id 0, so a single cached holder is used.
        if (this.headerCache.containsKey(0L)) {
            holder = this.headerCache.get(0L);
        } else {
            // Binding happens only when the holder is created, so the header keeps the data of the
            // position it was first built for.
            holder = this.adapter.createViewHolder(parent);
            View header = holder.itemView;
            this.adapter.bindViewHolder(holder, position);
            // Width is forced to the parent width (mode 1073741824 is MeasureSpec.EXACTLY) and
            // height is left UNSPECIFIED. getChildMeasureSpec then subtracts the parent padding
            // and applies the header's layout params.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), 1073741824);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), 0);
            header.measure(ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(),
                    header.getLayoutParams().width),
                    ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(),
                    header.getLayoutParams().height));
            // The header is laid out at the origin. It is not added to the RecyclerView here, so
            // its on-screen position comes from the canvas translation when it is drawn.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            this.headerCache.put(0L, holder);
        }
        return holder;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View indexView = parent.getChildAt(i);
            // Children that are being removed or are not yet bound report -1 (NO_POSITION) and are
            // skipped.
            int position = parent.getChildAdapterPosition(indexView);
            // A header is drawn for the first visible child or where the header id changes.
            if (position != -1 && (i == 0 || (position == 0 || 0L != 0L))) {
                View header = getHeaderView(parent, position).itemView;
                c.save();
                int left = indexView.getLeft();
                // Example: an item at y 300 with a 40 px header gives a top of 260 when the header
                // is not overlaid.
                int offset = this.overlay ? 0 : header.getHeight();
                int top = (int) indexView.getY() - offset;
                if (i == 0) {
                    // Push the sticky header up when the next header reaches it.
                    int count2 = parent.getChildCount();
                    // This clamps the first header to the top edge: a first child at y -30 with a
                    // 40 px header gives a top of -70, which is raised to 0 here.
                    int ofs = Math.max(0, top);
                    for (int j = 1; j < count2; j++) {
                        int nextPos = parent.getChildAdapterPosition(parent.getChildAt(j));
                        if (nextPos != -1 && 0L != 0L) {
                            int nextTop = (int) parent.getChildAt(j).getY() - (offset + getHeaderView(parent, nextPos).itemView.getHeight());
                            if (nextTop < 0) {
                                ofs = nextTop;
                            }
                            break;
                        }
                    }
                    top = ofs;
                }
                // save and restore keep this translation from affecting later drawing on the
                // canvas. The header's own translation is set to the same offsets.
                c.translate(left, top);
                header.setTranslationX(left);
                header.setTranslationY(top);
                header.draw(c);
                c.restore();
            }
        }
    }
}
