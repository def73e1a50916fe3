/*
 * Recolors chosen child text views of an item as its focus changes, after the base handler applies
 * its own focus effects. The text color is blended between two fixed colors, weighted by the focus
 * scale. The constructor fixes the text view ids and colors, and applyFocus looks the children up
 * by id on every focus update.
 */
package com.amazon.tv.presenter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amazon.tv.leanback.animation.AnimatedLayoutHandler;
import com.amazon.tv.leanback.animation.LayoutState;

public final class ColorFadePresenter extends AnimatedLayoutHandler {
    private final int[] iconIds;
    private final boolean hasIconIds;
    private final int iconEndColor;
    private final int iconStartColor;
    private final int[] textIds;
    private final boolean hasTextIds;
    private final int textStartColor;
    private final int textEndColor;

    public ColorFadePresenter(int textStartColor, int textEndColor, int[] textViewIds) {
        this(textStartColor, textEndColor, textViewIds, new LayoutState());
    }

    /**
     * hasTextIds is computed once, so a null or empty id array skips the text loop on every focus
     * change.
     */
    private ColorFadePresenter(int textStartColor, int textEndColor, int[] textViewIds, LayoutState layoutState) {
        super(layoutState);
        this.textStartColor = textStartColor;
        this.textEndColor = textEndColor;
        this.textIds = textViewIds;
        boolean z = this.textIds != null && this.textIds.length > 0;
        this.hasTextIds = z;
        this.iconEndColor = 0;
        this.iconStartColor = 0;
        this.iconIds = null;
        this.hasIconIds = this.iconIds != null && this.iconIds.length > 0;
    }

    /**
     * Linear interpolation: w = 0 gives a and w = 1 gives b; for example, lerp(0, 255, 0.5) =
     * 127.5.
     */
    private static float lerp(float a, float b, float w) {
        return ((1.0f - w) * a) + (b * w);
    }

    /**
     * Each ARGB channel is blended separately and rounded; for example, red 0 to 255 at fraction
     * 0.5 gives Math.round(127.5) = 128.
     */
    private static int blendColor(int startColor, int endColor, float fraction) {
        int a = Math.round(lerp(Color.alpha(startColor), Color.alpha(endColor), fraction));
        int r = Math.round(lerp(Color.red(startColor), Color.red(endColor), fraction));
        int g = Math.round(lerp(Color.green(startColor), Color.green(endColor), fraction));
        return Color.argb(a, r, g, Math.round(lerp(Color.blue(startColor), Color.blue(endColor), fraction)));
    }

    @Override
    public final void applyFocus(View view, float focus, float focusScale, int layoutDirection) {
        super.applyFocus(view, focus, focusScale, layoutDirection);
        // A view with any non-null tag under key Integer.MAX_VALUE is left uncolored.
        if (view.getTag(Integer.MAX_VALUE) == null) {
            // focusScale becomes a weight from 0 to 1 by taking its absolute value capped at 1;
            // for example, 1.4 becomes 1 and -0.3 becomes 0.3.
            float fraction = Math.min(Math.abs(focusScale), 1.0f);
            if (this.hasTextIds) {
                // The arguments are end color then start color, so fraction 0 yields textEndColor
                // and fraction 1 yields textStartColor.
                int blendedTextColor = blendColor(this.textEndColor, this.textStartColor, fraction);
                for (int viewId : this.textIds) {
                    View child = view.findViewById(viewId);
                    // Ids that are not found, or do not name a TextView, are skipped.
                    if (child instanceof TextView) {
                        TextView text = (TextView) child;
                        // Disabled text ignores the blend and is shown gray.
                        if (text.isEnabled()) {
                            text.setTextColor(blendedTextColor);
                        } else {
                            text.setTextColor(Color.GRAY);
                        }
                    }
                }
            }
            if (this.hasIconIds) {
                int blendedIconColor = blendColor(this.iconStartColor, this.iconEndColor, fraction);
                for (int i : this.iconIds) {
                    View child2 = view.findViewById(i);
                    if (child2 instanceof ImageView) {
                        ((ImageView) child2).setColorFilter(blendedIconColor, PorterDuff.Mode.SRC_IN);
                    }
                }
            }
        }
    }
}
