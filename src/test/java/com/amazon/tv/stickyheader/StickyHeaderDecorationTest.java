/*
 * Checks that StickyHeaderDecoration draws one header for the first visible row of a RecyclerView.
 * The list is measured and laid out by hand at 200 by 300, with twenty 50-pixel rows, and scrolled
 * by 120 so the first visible row is known. onDrawOver then asks the StickyHeaderAdapter to create
 * and bind the header. The test reads the positions that were bound and the cached header view.
 */
package com.amazon.tv.stickyheader;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StickyHeaderDecorationTest {

    /**
     * A bare holder is enough because RecyclerView.ViewHolder is abstract.
     */
    private static final class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }

    @Test
    public void drawBindsOneHeaderAboveTheFirstVisibleRow() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new RecyclerView.Adapter<Holder>() {
            @Override
            public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // Every row is 50 pixels high, so row positions after the scroll can be worked out
                // by hand.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new Holder(row);
            }

            @Override
            public void onBindViewHolder(Holder holder, int position) {
                ((TextView) holder.itemView).setText("Row " + position);
            }

            @Override
            public int getItemCount() {
                return 20;
            }
        });
        // With no parent to size it, the list is measured with exact specs so that layout gives it
        // a fixed 200 by 300.
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 200, 300);
        // 120 = 2 × 50 + 20, so rows 0 and 1 are fully scrolled out and the top 20 pixels of row 2
        // are hidden.
        list.scrollBy(0, 120);
        // Collects every position the header adapter binds, so extra binds during one draw would
        // show up.
        List<Integer> bound = new ArrayList<>();
        StickyHeaderDecoration decoration = new StickyHeaderDecoration(new StickyHeaderAdapter<Holder>() {
            @Override
            public Holder createViewHolder(ViewGroup parent) {
                TextView header = new TextView(parent.getContext());
                // The header is 20 pixels high, which the height assertion below checks.
                header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20));
                return new Holder(header);
            }

            @Override
            public void bindViewHolder(Holder holder, int position) {
                bound.add(position);
                ((TextView) holder.itemView).setText("Header " + position);
            }
        });

        // The canvas is backed by a bitmap the size of the list, so the draw call has a real
        // target.
        decoration.onDrawOver(new Canvas(Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888)), list);

        // The first visible row is row 2 at y -20, so the header is bound for it and kept at the top.
        assertEquals(List.of(2), bound);
        // The header for row 2 is cached under the key 0L, not under the row position.
        View header = decoration.headerCache.get(0L).itemView;
        assertEquals(20, header.getHeight());
        // A translation of 0 leaves the header at the list's top edge even though its row starts
        // above it.
        assertEquals(0f, header.getTranslationY(), 0f);
    }
}
