/*
 * Three-dot loading indicator. The constructor inflates the dots layout into this view.
 * onFinishInflate builds one animator per dot from the same resource and groups the three to play
 * together, staggered by start delays. onAttachedToWindow and onDetachedFromWindow start and end
 * that group. In the layout editor (isInEditMode) the group is never built and start/end are
 * skipped, so the field stays null there.
 */
package com.amazon.franktvinput.externalstorage;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.amazon.franktvinput.R;

/**
 * Loading animation
 */
public class LoadingView extends LinearLayout {

    private static final int ANIMATION_DURATION = 1000;
    private static final double ANIMATION_DELAY_RATIO = 0.167;    // delay as fraction of duration
    /**
     * Worked example: round(1000 × 0.167) = round(167.0) = 167 ms for the middle dot, so the end
     * dot waits 2 × 167 = 334 ms.
     */
    private static final long MIDDLE_DOT_ANIMATION_DELAY = Math.round(ANIMATION_DURATION * ANIMATION_DELAY_RATIO);
    private static final long END_DOT_ANIMATION_DELAY = 2 * MIDDLE_DOT_ANIMATION_DELAY;

    private final LinearLayout mRootLayout;
    private AnimatorSet mGroupedAnimatorSet;

    public LoadingView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches loading_dots to it and returns that root, so
        // mRootLayout is this LinearLayout itself.
        mRootLayout = (LinearLayout) inflate(context, R.layout.loading_dots, this);
    }

    /**
     * Startup animations.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // Relies on onFinishInflate having built mGroupedAnimatorSet, which happens when the
            // view is inflated from XML.
            mGroupedAnimatorSet.start();
        }
    }

    /**
     * End the animations completely when the view is detached.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            // end() jumps each running animation to its final values and stops it, rather than
            // leaving it mid-way as cancel would.
            mGroupedAnimatorSet.end();
        }
    }

    /**
     * Loads one animator set per dot, with staggered start delays, and groups them together.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (!isInEditMode()) {
            final ImageView startDot = (ImageView) mRootLayout.findViewById(R.id.loading_dot_start);
            final ImageView middleDot = (ImageView) mRootLayout.findViewById(R.id.loading_dot_middle);
            final ImageView endDot = (ImageView) mRootLayout.findViewById(R.id.loading_dot_end);

            // Each dot loads its own copy of the resource, because one animator instance drives
            // only one target at a time.
            final AnimatorSet startAnimation = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.loading_dots_animator);
            startAnimation.setDuration(ANIMATION_DURATION);

            final AnimatorSet middleAnimation = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.loading_dots_animator);
            middleAnimation.setDuration(ANIMATION_DURATION);
            middleAnimation.setStartDelay(MIDDLE_DOT_ANIMATION_DELAY);

            final AnimatorSet endAnimation = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.loading_dots_animator);
            endAnimation.setDuration(ANIMATION_DURATION);
            endAnimation.setStartDelay(END_DOT_ANIMATION_DELAY);

            // setTarget on an AnimatorSet passes the target down to each of its child animators.
            startAnimation.setTarget(startDot);
            middleAnimation.setTarget(middleDot);
            endAnimation.setTarget(endDot);

            mGroupedAnimatorSet = new AnimatorSet();
            // playTogether starts all three at once; the stagger comes only from each child's
            // start delay (0, 167 and 334 ms).
            mGroupedAnimatorSet.playTogether(startAnimation, middleAnimation, endAnimation);
        }
    }
}
