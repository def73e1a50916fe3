/*
 * Runs a holder's pending action 200 ms after the timer starts. Ticks do nothing, and onFinish
 * hands off to TimerHolder.runPending.
 */
package com.amazon.tv.presenter;

import android.os.CountDownTimer;

public final class PendingActionTimer extends CountDownTimer {
    final TimerHolder holder;

    public PendingActionTimer(TimerHolder holder) {
        super(200L, 200L);
        this.holder = holder;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        this.holder.runPending();
    }
}
