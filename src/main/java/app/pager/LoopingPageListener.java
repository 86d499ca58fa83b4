/*
 * Keeps a LoopingViewPager in step with page events. It records the scroll state and the selected
 * position on the pager, and repositions the pager when scrolling settles on the first or last
 * page in infinite mode. It also maps positions to real item indexes for the indicator callback
 * and restarts the auto-scroll countdown on each selection.
 */
package app.pager;

import support.CoroutineSupport;

import io.ixteto.util.customview.viewpager.LoopingViewPager;

import kotlin.jvm.functions.Function2;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

public final class LoopingPageListener implements OnPageChangeListener {
    public final LoopingViewPager pager;

    public LoopingPageListener(LoopingViewPager loopingViewPager) {
        this.pager = loopingViewPager;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        Integer num;
        LoopingViewPager loopingViewPager = this.pager;
        int i2 = loopingViewPager.scrollState;
        loopingViewPager.getClass();
        // The new state is stored before the early return, so scrollState follows every change,
        // not only the idle ones.
        loopingViewPager.scrollState = i;
        if (i != 0) {
            return;
        }
        if (loopingViewPager.isInfinite) {
            if (loopingViewPager.getAdapter() == null) {
                return;
            }
            androidx.viewpager.widget.PagerAdapter adapter = loopingViewPager.getAdapter();
            if (adapter != null) {
                num = Integer.valueOf(adapter.getCount());
            } else {
                num = null;
            }
            int count = CoroutineSupport.orZero(num);
            if (count < 2) {
                return;
            }
            // Jump from a padding page to its real counterpart without animation.
            int currentItem = loopingViewPager.getCurrentItem();
            // With count 5, settling on position 0 calls v(3, false) and settling on position 4
            // calls v(1, false); positions 1 to 3 are left as they are.
            if (currentItem == 0) {
                loopingViewPager.v(count - 2, false);
            } else if (currentItem == count - 1) {
                loopingViewPager.v(1, false);
            }
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int positionOffsetPixels) {
        Function2 onIndicatorProgress;
        LoopingViewPager loopingViewPager = this.pager;
        if (loopingViewPager.getOnIndicatorProgress() == null || (onIndicatorProgress = loopingViewPager.getOnIndicatorProgress()) == null) {
            return;
        }
        androidx.viewpager.widget.PagerAdapter adapter = loopingViewPager.getAdapter();
        Integer num = null;
        if (adapter != null) {
            num = Integer.valueOf(adapter.getCount());
        }
        // Map the padded pager position to the index of the real item.
        if (loopingViewPager.isInfinite && num != null) {
            if (i != 0) {
                // Example with count 5: position 0 maps to 2, positions 1, 2 and 3 map to 0, 1 and
                // 2, and position 4 maps to 0; the offset f is passed on unchanged.
                i = i > num.intValue() + (-2) ? 0 : i - 1;
            } else {
                i = num.intValue() - 3;
            }
        }
        onIndicatorProgress.invoke(Integer.valueOf(i), Float.valueOf(f));
    }

    @Override
    public final void onPageSelected(int i) {
        LoopingViewPager loopingViewPager = this.pager;
        loopingViewPager.currentPagePosition = i;
        if (loopingViewPager.isAutoScroll) {
            // Removing the pending runnable before posting it again keeps a single countdown
            // queued and restarts the full interval from this selection.
            loopingViewPager.autoScrollHandler.removeCallbacks(loopingViewPager.autoScrollRunnable);
            loopingViewPager.autoScrollHandler.postDelayed(loopingViewPager.autoScrollRunnable, loopingViewPager.autoScrollInterval);
        }
    }
}
