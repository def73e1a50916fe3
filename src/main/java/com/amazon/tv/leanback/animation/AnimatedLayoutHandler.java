package com.amazon.tv.leanback.animation;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.util.Log;
import android.view.View;

/**
 * A base class that holds the current state of a view and its reaction to events
 * fired throughout the extended lifetime of that view.
 *
 * @param <LayoutStateType> Holds this implementation's
 *         value definitions
 */

public abstract class AnimatedLayoutHandler<LayoutStateType extends LayoutState> {

    private static final String TAG = AnimatedLayoutHandler.class.getSimpleName();

    /**
     * Tolerance below which a value counts as zero.
     */
    private final float epsilon = 0.007843138F;

    /**
     * Acts as a listener to receive state changed events.
     */
    public StateListener listener;

    /**
     * Scale applied to a fully focused view.
     */
    protected float scale = 1f;

    /**
     * The default state of the view.
     */
    protected LayoutState defaultState = new LayoutState(0);
    /**
     * Reacts to value changes.
     */
    private AnimationDriver animationDriver;


    /**
     * Current state, updated by the animation.
     */
    protected LayoutStateType state;

    /**
     * @param defaultWidthHeight The initial state.
     */
    public AnimatedLayoutHandler(LayoutStateType defaultWidthHeight) {
        // updateListener is already set at this point, because field initializers run before the
        // constructor body wherever they appear in the file.
        animationDriver = new AnimationDriver(updateListener) {
        };

        // The caller's state object is stored as is, so later changes through either reference are
        // shared.
        state = defaultWidthHeight;
    }

    /**
     * Invoked when the scale value changes.
     */
    private final AnimatorUpdateListener updateListener = new AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(final ValueAnimator animation) {
            // Called on every animation frame, so the listener may be notified many times per run.
            state.scale = (float) animation.getAnimatedValue();
            if (listener != null) {
                listener.onChanged();
            }
        }
    };

    /**
     * Hook that SelectionStateHandler overrides to reset scale2. Nothing in this class calls it.
     */
    public void onScaleChanged() {
    }

    /**
     * Whether the supplied value should be considered zero and thus, an action applied to it.
     *
     * @param value A floating point value.
     */
    protected static boolean isNearZero(float value) {
        // Strict comparison: a value exactly at the tolerance counts as non-zero.
        return Math.abs(value - 0) < 0.007843138F;
    }

    /**
     * Applies a state to the supplied view based on the position of focus
     * and any other state aspects.
     *
     * @param view The view to be updated.
     * @param rotationDegrees Rotation of the view.
     * @param translationY Offset of the view from focus.
     * @param indexRelativeToCenter The views position off center being affected.
     */
    public void applyFocus(View view, float rotationDegrees, float translationY,
            int indexRelativeToCenter) {
        // Selected only once the animated scale has reached about 0, as after
        // VerticalGridViewEnter, and the view sits at the focus position.
        view.setSelected(isNearZero(Math.abs(state.scale)) &&
                isNearZero(Math.abs(translationY)));
    }

    /**
     * Fired when important view changes occur.
     * @param eventName The event being fired.
     */
    public final void onEvent(final String eventName) {
        // Starts from the current scale, so an event during a running animation continues from
        // where it is.
        if ("VerticalGridViewEnter".equals(eventName)) {
            animationDriver.animateTo(state.scale, 0);
        } else if ("VerticalGridViewLeave".equals(eventName)) {
            animationDriver.animateTo(state.scale, 1);
        } else {
            // Unknown events are only logged.
            Log.e(TAG, "Event not handled: " + eventName);
        }
    }


    /**
     * A callback interface that receives changed callbacks.
     */
    public interface StateListener {
        void onChanged();
    }
}
