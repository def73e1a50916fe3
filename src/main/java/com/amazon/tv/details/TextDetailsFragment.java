/*
 * Shows one string of detail text in a pane and, after the first layout pass, shrinks the top
 * margin when the text is taller than the pane. newInstance stores the string in the arguments
 * bundle, and onCreate reads it back. onCreateView then sets the string on the text view and
 * installs a one-shot layout listener. That listener measures the text against the laid-out pane
 * width and moves the text block up if needed.
 */
package com.amazon.tv.details;

import android.app.Fragment;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amazon.tv.layout.ResourceIds;

public final class TextDetailsFragment extends Fragment {
    private String details;
    private String contentDescription;

    /**
     * The string goes in the arguments bundle so it is restored when the fragment is re-created.
     * Only "details" is stored, so contentDescription stays null for instances made here.
     */
    public static TextDetailsFragment newInstance(String details) {
        TextDetailsFragment f = new TextDetailsFragment();
        Bundle args = new Bundle();
        args.putString("details", details);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.details = args.getString("details");
            this.contentDescription = args.getString("contentDescription");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(ResourceIds.LayoutIds.fragment_text_details, container, false);
        // With no details text, the inflated layout is returned unchanged and no listener is
        // added.
        if (this.details != null) {
            final TextView detailsText = (TextView) view.findViewById(ResourceIds.id.details_text);
            final FrameLayout detailsLayout = (FrameLayout) view.findViewById(ResourceIds.id.details_layout);
            detailsText.setText(this.details);
            if (this.contentDescription != null) {
                detailsText.setContentDescription(this.contentDescription);
            }
            // The pane's size is only known after layout, so the overflow check runs in a global
            // layout callback.
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // If the fragment is no longer added, getResources would fail, so the
                    // adjustment is skipped; the listener is still removed below.
                    if (TextDetailsFragment.this.isAdded()) {
                        // The text is measured with AT_MOST the pane width and UNSPECIFIED height,
                        // which gives the full height of the wrapped text.
                        detailsText.measure(
                                View.MeasureSpec.makeMeasureSpec(view.getWidth(), Integer.MIN_VALUE),
                                View.MeasureSpec.makeMeasureSpec(0, 0));
                        int containerHeight = view.getHeight();
                        int detailsHeight = detailsText.getMeasuredHeight();
                        // Shrink the top margin so that overflowing text still fits.
                        if (detailsHeight > containerHeight) {
                            Resources r = TextDetailsFragment.this.getResources();
                            // Example: top margin 100, left margin 20, text 560 tall in a 500 pane
                            // gives 100 - (60 + 20) = 20. A larger overflow makes the result
                            // negative, and it is clamped to 0.
                            int topMargin = r.getDimensionPixelSize(ResourceIds.dimen.sl_right_pane_text_top_margin) - (
                                    (detailsHeight - containerHeight) + r.getDimensionPixelSize(ResourceIds.dimen.sl_right_pane_text_left_margin));
                            if (topMargin < 0) {
                                topMargin = 0;
                            }
                            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) detailsLayout.getLayoutParams();
                            // Left and right margins are set again from resources and the bottom
                            // margin to 0, replacing the values from the layout file.
                            layoutParams2.setMargins(r.getDimensionPixelSize(ResourceIds.dimen.sl_right_pane_text_left_margin), topMargin, r.getDimensionPixelSize(ResourceIds.dimen.sl_right_pane_text_right_margin), 0);
                            detailsLayout.setLayoutParams(layoutParams2);
                        }
                    }
                    // The listener removes itself after its first callback, whether or not the
                    // fragment was added, so the check runs once per view.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        return view;
    }
}
