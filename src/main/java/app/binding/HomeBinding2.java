/*
 * Binds a home feed screen. A static table places each view id and one included shimmer layout
 * into the slots that the superclass constructor receives. Lifecycle, invalidation and pending
 * checks are passed on to that included binding. During executeBindings the selected flag is
 * pushed into the included binding, and changes the included binding reports mark this binding
 * dirty so the next pass reruns it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.ixteto.th.R;
import io.ixteto.ui.customview.BottomNavigationView;
import io.ixteto.ui.customview.BubbleBGTextView;
import io.ixteto.util.customview.rolling.RollingView;

public final class HomeBinding2 extends MainTabsBinding2 {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

  public static final SparseIntArray viewIds;
  static {
    // 17 is the number of binding slots. setIncludes says the root (slot 0) holds one include of
    // shimmer_feed_item, stored in slot 2, which is why the id table below skips 2.
    includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
    includedLayouts.setIncludes(0, new String[]{"shimmer_feed_item"}, new int[]{2}, new int[]{R.layout.shimmer_feed_item});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.animContainer, 1);

    viewIds.put(R.id.viewPagerHomeFeed, 3);

    viewIds.put(R.id.bgTop, 4);
    viewIds.put(R.id.tabBg, 5);
    viewIds.put(R.id.tabLayout, 6);
    viewIds.put(R.id.layoutPoints, 7);
    viewIds.put(R.id.boosterAnimation, 8);
    viewIds.put(R.id.ivCoin, 9);
    viewIds.put(R.id.tobeCelebBubble, 10);
    viewIds.put(R.id.tvPoints, 11);
    viewIds.put(R.id.tvPointsMsg, 12);
    viewIds.put(R.id.pointDescriptionBubble, 13);
    viewIds.put(R.id.viewTouchFollow, 14);
    viewIds.put(R.id.viewTouchRecommend, 15);
    viewIds.put(R.id.bottomNav, 16);
  }

  public long dirtyFlags;

  public HomeBinding2(Object bindingComponent, View root,
      ToolbarBinding2 includeTop, AppCompatImageView bgTop,
      BottomNavigationView bottomNav, AppCompatImageView iconPointBalance,
      ConstraintLayout layoutPoints, BooleanFieldBinding shimmerInclude,
      BubbleBGTextView pointDescriptionBubble, ConstraintLayout tobeCelebBubble,
      TabLayout tabLayout, BubbleBGTextView tvPointsMsg, RollingView tvPoints,
      AppCompatTextView AppCompatTextViewPoint,
      ViewPager2 viewPagerHomeFeed, View viewTouchFollow,
      View viewTouchRecommend) {
    super(bindingComponent, root, includeTop, bgTop, bottomNav, iconPointBalance,
        layoutPoints, shimmerInclude, pointDescriptionBubble, tobeCelebBubble, tabLayout,
        tvPointsMsg, tvPoints, AppCompatTextViewPoint, viewPagerHomeFeed, viewTouchFollow,
        viewTouchRecommend);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The included layout's own pending work also counts, so a rebind is not skipped while only
    // the shimmer binding is dirty.
    if (includedItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4;
    }
    includedItem.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeContainedBinding((BooleanFieldBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeContainedBinding(BooleanFieldBinding ContainedBinding, int fieldId) {
    // Field id 0 is data binding's "all properties" id. Only that id marks bit 0x1 and returns
    // true, which makes the framework schedule a rebind; any other id returns false.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean isSelected = this.isSelected;
    // With 0x4 from invalidateAll, 0x4 & 0x6 is nonzero and isSelected is pushed. With only 0x1
    // from an included change, 0x1 & 0x6 is 0, so the flag is left as it is and only the included
    // binding reruns below.
    if ((dirtyFlags & 0x6L) != 0) {
      includedItem.setFlagValue(isSelected);
    }
    executeBindingsOn(includedItem);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
