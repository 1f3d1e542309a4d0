/*
 * Moves a ViewPager forward one page per run and re-posts itself on the Handler until a shared
 * counter reaches 4; the Ref.IntRef lets the code that posts the first run see the same count.
 */
package app.dialogs;

import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Ref;

public final class AutoScrollRunnable implements Runnable {
    public final Ref.IntRef counter;
    public final ViewPager pager;
    public final Handler handler;
    public final long delayMillis;

    public AutoScrollRunnable(Ref.IntRef counter, ViewPager pager, Handler handler, long delayMillis) {
        this.counter = counter;
        this.pager = pager;
        this.handler = handler;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        // With the counter starting at 0, runs at 0, 1, 2 and 3 each move one page, and the fifth
        // run stops.
        if (counter.element < 4) {
            counter.element++;
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            handler.postDelayed(this, delayMillis);
        } else {
            // The last page is reached: nothing is posted again, and queued copies are removed.
            handler.removeCallbacks(this);
        }
    }
}
