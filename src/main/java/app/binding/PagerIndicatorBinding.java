/*
 * Holds a banner slider's looping pager and its indicator. Whether the indicator shows is kept in
 * the view's visibility, not in a field.
 */
package app.binding;

import android.view.View;

import io.ixteto.util.customview.viewpager.LoopingViewPager;
import io.ixteto.util.customview.viewpager.indicator.CustomShapePagerIndicator;

public abstract class PagerIndicatorBinding extends androidx.databinding.ViewDataBinding {

  public final CustomShapePagerIndicator indicatorView;
  public final LoopingViewPager looping;

  public Boolean isLooping;

  public PagerIndicatorBinding(Object obj, View view,
      CustomShapePagerIndicator customShapePagerIndicator, LoopingViewPager loopingViewPager) {
    super(obj, view, 0);
    this.indicatorView = customShapePagerIndicator;
    this.looping = loopingViewPager;
  }

  // The banner slider's names (search.pick.BannerSliderHolder/BannerSliderAdapter, the pick
  // screen's banner actions): its indicator, its pager, and whether the indicator shows.
  public CustomShapePagerIndicator getIndicator() {
    return indicatorView;
  }

  public LoopingViewPager getPager() {
    return looping;
  }

  /**
   * The same pager as getPager, under a second name.
   */
  public LoopingViewPager getBannerPager() {
    return looping;
  }

  public boolean getShowIndicator() {
    // INVISIBLE also reads as false, so only VISIBLE counts as shown.
    return indicatorView.getVisibility() == View.VISIBLE;
  }

  public void setShowIndicator(boolean show) {
    // Uses GONE, not INVISIBLE, so a hidden indicator takes no layout space; after
    // setShowIndicator(false), getShowIndicator() returns false.
    indicatorView.setVisibility(show ? View.VISIBLE : View.GONE);
  }
}
