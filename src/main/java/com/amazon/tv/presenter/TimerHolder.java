/*
 * Holds a timer and the action it should trigger. cancelTimer stops the timer and drops it, and
 * runPending runs the action once, then clears it.
 */
package com.amazon.tv.presenter;

import android.os.CountDownTimer;

public final class TimerHolder {
    public CountDownTimer timer;
    public Runnable pendingAction;

    public final void cancelTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }

    public final void runPending() {
        if (this.pendingAction != null) {
            this.pendingAction.run();
            // The action is cleared after it runs, so a second call does nothing until a new
            // action is set.
            this.pendingAction = null;
        }
    }
}
