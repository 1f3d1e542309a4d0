package app.dialogs;

import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import app.state.AutoSlideState;

public final class AutoScrollRunnable implements Runnable {
    public final AutoSlideState counter;
    public final ViewPager pager;
    public final Handler handler;
    public final long delayMillis;

    public AutoScrollRunnable(AutoSlideState counter, ViewPager pager, Handler handler, long delayMillis) {
        this.counter = counter;
        this.pager = pager;
        this.handler = handler;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        // Pages advance only while the shared counter is below 4. Starting from 0, that gives four
        // page moves.
        if (counter.count < 4) {
            counter.count++;
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        } else {
            // The runnable is posted again below on every run, so this removes only copies already
            // queued.
            handler.removeCallbacks(this);
        }
        handler.postDelayed(this, delayMillis);
    }
}
