/*
 * Binds the points booster screen. The constructor maps 15 views, passes eleven of them to the
 * base and registers the included shimmer layout's binding as contained. Four inputs drive the
 * views: the base's title and visible flag, and the enabled and selected flags kept here.
 * executeBindings snapshots the dirty bits and decides once whether the title is empty. From that
 * it sets the subtitle text and the visibility of three text views, hands enabled to the shimmer
 * binding and then runs that binding's pending work.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import bindingutil.ViewBindingAdapters;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.util.customview.rolling.RollingView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class PointsBoosterBinding extends ViewerPagerBinding {
  // The base's views under the names this binding reads them by.
  public final AppCompatTextView tvSubTitle;
  public final AppCompatTextView tvTitle;
  public final AppCompatTextView tvPointsMsg;
  public final BaseCommentActionsBinding shimmerBinding;
  // The bound variables that the setters and executeBindings use under these names.
  public Boolean enabled;
  public Boolean selected;

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
  public static final SparseIntArray viewIdMap;
  /**
   * The bits are 0x1 for a shimmer field change, 0x2 for the title, 0x4 for enabled, 0x8 for
   * visible, 0x10 for selected and 0x20 for a full refresh. 0x40 to 0x200 are set only on the
   * local copy during a pass.
   */
  public long dirtyFlags = -1L;

  public PointsBoosterBinding(View root) {
    // The layout's views are mapped before the superclass is set up.
    this(root, ViewDataBinding.mapBindings(null, root, 15, includes, viewIdMap));
  }

  private PointsBoosterBinding(View root, Object[] bindings) {
    super(null, root, (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[6],
        (AppCompatImageView) bindings[8], (BaseCommentActionsBinding) bindings[4],
        (AppCompatTextView) bindings[3], (RollingView) bindings[10], (AppCompatTextView) bindings[11],
        (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (ViewPager2) bindings[5],
        (View) bindings[12]);
    this.tvSubTitle = subtitleText;
    this.tvTitle = footerText;
    this.tvPointsMsg = headerText;
    this.shimmerBinding = toolbar;
    Guideline glBottom = (Guideline) bindings[13];
    FrameLayout layoutTvPoints = (FrameLayout) bindings[9];
    View viewDivider = (View) bindings[14];
    androidx.databinding.ViewDataBinding shimmer = shimmerBinding;
    if (shimmer != null) {
      setContainedBinding(shimmer);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.tvSubTitle.setTag(null);
    this.tvTitle.setTag(null);
    this.tvPointsMsg.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String title = this.mTitle;
    Boolean enabled = this.enabled;
    Boolean visible = this.mVisible;
    Boolean selected = this.selected;
    boolean showPointsMsg = false;
    boolean titleEmpty;
    boolean showSubTitle;
    // 0x3a covers title, visible, selected and a full refresh, each of which needs the emptiness
    // test; a change to enabled alone (0x4) skips it.
    if ((dirtyFlags & 0x3aL) != 0) {
      titleEmpty = TextUtils.isEmpty(title);
      if ((dirtyFlags & 0x2aL) != 0) {
        // Emptiness is recorded as branch bits: 0x80 or 0x40 for the title view's decision, 0x200
        // or 0x100 for the points message's.
        if (titleEmpty) {
          dirtyFlags = dirtyFlags | 0x80L;
        }
        else {
          dirtyFlags = dirtyFlags | 0x40L;
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {
        if (titleEmpty) {
          dirtyFlags = dirtyFlags | 0x200L;
        }
        else {
          dirtyFlags = dirtyFlags | 0x100L;
        }
      }
      showSubTitle = (dirtyFlags & 0x22L) != 0 ? !titleEmpty : false;
    }
    else {
      titleEmpty = false;
      showSubTitle = false;
    }
    long dirtyFlagsEnabled = dirtyFlags & 0x24L;
    // Example: after invalidateAll the flags are 0x20. An empty title adds 0x80 and 0x200, so
    // tvTitle shows when visible is true and tvPointsMsg when selected is true. A title of "abc"
    // adds 0x40 and 0x100 instead, which hides both and shows the subtitle.
    boolean showTitle = (dirtyFlags & 0x80L) != 0 ? ViewDataBinding.safeUnbox(visible) : false;
    // safeUnbox maps a null flag to false, so an unset visible or selected flag hides its view.
    boolean selectedValue = (dirtyFlags & 0x200L) != 0 ? ViewDataBinding.safeUnbox(selected) : false;
    // The title and points message are only shown while the subtitle text is empty.
    long dirtyFlagsTitle = dirtyFlags & 0x2aL;
    if (dirtyFlagsTitle == 0 || !titleEmpty) {
      showTitle = false;
    }
    long dirtyFlagsPointsMsg = dirtyFlags & 0x32L;
    if (dirtyFlagsPointsMsg != 0 && titleEmpty) {
      showPointsMsg = selectedValue;
    }
    if (dirtyFlagsEnabled != 0) {
      // enabled is passed on still boxed and may be null.
      shimmerBinding.setShowShimmer(enabled);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      // Text and visibility share the 0x22 mask, so the subtitle's text and whether it shows
      // change together.
      TextViewBindingAdapter.setText(this.tvSubTitle, title);
      ViewBindingAdapters.bindVisibility(this.tvSubTitle, showSubTitle);
    }
    if (dirtyFlagsTitle != 0) {
      ViewBindingAdapters.bindVisibility(this.tvTitle, showTitle);
    }
    if (dirtyFlagsPointsMsg != 0) {
      ViewBindingAdapters.bindVisibility(this.tvPointsMsg, showPointsMsg);
    }
    // Runs the shimmer binding's pending work after this binding's own views are set.
    executeBindingsOn(shimmerBinding);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (shimmerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x20L;
    }
    // The included binding is invalidated too, and then one rebind is requested.
    shimmerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Only local field 0 with field id 0 is taken; it sets 0x1, which marks a pass as pending.
    if (localFieldId != 0) {
      return false;
    }
    BaseCommentActionsBinding shimmer = (BaseCommentActionsBinding) object;
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    shimmerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setVisible(Boolean visible) {
    this.mVisible = visible;
    synchronized(this) {
      // Each setter stores its value, sets its own dirty bit, notifies observers with a fixed
      // property id and schedules a pass; visible uses 0x8.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }

  @Override
  public final void setEnabled(Boolean enabled) {
    this.enabled = enabled;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(240);
    requestRebind();
  }

  @Override
  public final void setSelected(Boolean selected) {
    this.selected = selected;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(243);
    requestRebind();
  }

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.viewPager, 5);
    viewIdMap.put(R.id.ivBack, 6);
    viewIdMap.put(R.id.boosterAnimation, 7);
    viewIdMap.put(R.id.ivCoin, 8);
    viewIdMap.put(R.id.layoutTvPoints, 9);
    viewIdMap.put(R.id.tvPoints, 10);
    viewIdMap.put(R.id.tvPointsMsg, 11);
    viewIdMap.put(R.id.viewPointsTouch, 12);
    viewIdMap.put(R.id.glBottom, 13);
    viewIdMap.put(R.id.viewDivider, 14);
    String[] includedLayouts = {"shimmer_other_feed_item"};
    // The shimmer layout is included from the view at index 0 into slot 4.
    includes.setIncludes(0, includedLayouts, new int[]{4}, new int[]{R.layout.shimmer_other_feed_item});
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ids are routed as written: BR.isSelected to setVisible, BR.enabled240 to setEnabled and
    // BR.isFavorite to setSelected; any other id returns false.
    if (BR.isSelected == variableId) {
      setVisible((Boolean) variable);
    } else if (BR.enabled240 == variableId) {
      setEnabled((Boolean) variable);
    } else if (BR.isFavorite == variableId) {
      setSelected((Boolean) variable);
    } else {
      return false;
    }
    return true;
  }

    // Variables that the base declares for another layout's binding and this layout binds to no
    // view: each setter only keeps its value, as generated code does for an unused variable.
    @Override
    public void setShowCounter(Boolean showCounter) {
        this.mShowCounter = showCounter;
    }

    @Override
    public void setShowArrows(Boolean showArrows) {
        this.mShowArrows = showArrows;
    }
}
