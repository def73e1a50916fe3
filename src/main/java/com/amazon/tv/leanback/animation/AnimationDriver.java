package com.amazon.tv.leanback.animation;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.view.animation.DecelerateInterpolator;

/**
 * Animates a float value between two points.
 */
abstract class AnimationDriver {
    private final ValueAnimator animator;
    private final AnimatorUpdateListener updateListener;
    private final float overshootTension = 1.72f;
    private final float endValue = 1f;
    private final float startValue = 0f;
    private final int durationMs = 250;

    /**
     * Creates a driver that reports animated values to the given listener.
     *
     * @param updateListener Listens for changes in animated properties.
     */
    public AnimationDriver(final ValueAnimator.AnimatorUpdateListener updateListener) {
        animator = ValueAnimator.ofFloat(startValue, endValue);
        this.updateListener = updateListener;
    }

    /**
     * Animates from start value to end value.
     *
     * @param startValue The starting value of the animation.
     * @param endValue The concluding value of the animation.
     */
    public final void animateTo(final float startValue, final float endValue) {
        animator.reverse();
        // From here on, frames of the earlier run no longer reach the listener; it is added back
        // only when a new run starts.
        animator.removeAllUpdateListeners();
        // Equal endpoints start nothing and leave the listener detached.
        if (startValue != endValue) {
            // Duration scales with distance over the 0 to 1 range; for example, 0.4 to 1 takes 250
            // * 0.6 = 150 ms.
            int duration = (int) Math.abs(durationMs * (endValue - startValue)
                    / (this.endValue - this.startValue));
            animator.setFloatValues(startValue, endValue);
            animator.setInterpolator(new DecelerateInterpolator(overshootTension));
            animator.setDuration(duration);
            animator.addUpdateListener(updateListener);
            animator.start();
        }
    }
}
