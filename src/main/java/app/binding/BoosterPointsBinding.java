/*
 * Binds a booster points screen that includes a comment-actions layout. The constructor maps the
 * inflated views into 15 slots, then invalidateAll marks everything dirty and requests a rebind.
 * Each setter stores a Boolean, sets one bit in mDirtyFlags, notifies the property and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose masks
 * match. mDirtyFlags is read and written under synchronized(this) in each method. The included
 * layout is invalidated, checked for pending work and rebound together with this one.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.util.customview.rolling.RollingView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class BoosterPointsBinding extends RollingCounterBinding {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Fifteen binding slots; the root in slot 0 includes shimmer_other_feed_item, and that
    // include's binding lands in slot 4.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(
        0,
            new String[] {"shimmer_other_feed_item"},
            new int[] {4},
            new int[] {R.layout.shimmer_other_feed_item});
    // Maps the ids of views with no binding expression to their slot indexes, so mapBindings can
    // place them in the array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewPager, 5);
    sViewsWithIds.put(R.id.ivBack, 6);
    sViewsWithIds.put(R.id.boosterAnimation, 7);
    sViewsWithIds.put(R.id.ivCoin, 8);
    sViewsWithIds.put(R.id.layoutTvPoints, 9);
    sViewsWithIds.put(R.id.tvPoints, 10);
    sViewsWithIds.put(R.id.tvPointsMsg, 11);
    sViewsWithIds.put(R.id.viewPointsTouch, 12);
    sViewsWithIds.put(R.id.glBottom, 13);
    sViewsWithIds.put(R.id.viewDivider, 14);
  }
  /**
   * Starts with every bit set, until the constructor's invalidateAll replaces it with 0x20.
   */
  public long mDirtyFlags = -1L;

  public BoosterPointsBinding(View view) {
    // Walks the view tree once and returns the slot array that the private constructor unpacks.
    this(view, ViewDataBinding.mapBindings(null, view, 15, sIncludes, sViewsWithIds));
  }

  // Receives the bindings mapped before the super constructor runs.
  private BoosterPointsBinding(View view, Object[] bindings) {
    super(null, view, (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[8],
        (BaseCommentActionsBinding) bindings[4], (AppCompatTextView) bindings[3],
        (RollingView) bindings[10], (AppCompatTextView) bindings[11],
        (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
    // Makes this binding the container of the included one, so the included layout's rebinds run
    // through this binding; a missing include is skipped.
    ViewDataBinding included = this.includedLayout;
    if (included != null) {
      setContainedBinding(included);
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    this.descriptionView.setTag(null);
    this.footerView.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Takes and clears the dirty bits under the lock, so setter calls made while binding mark bits
    // for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    final Boolean isMuted = this.isMuted;
    final Boolean isFavorite = this.isFavorite;
    final Boolean isSelected = this.isSelected;

    boolean footerVisible = false;
    boolean textEmpty;
    boolean titleVisible;
    // Bits: 0x8 from setIsSelected, 0x10 from setIsFavorite, 0x20 from invalidateAll; 0x2a gates
    // the description, 0x32 the footer, 0x22 the title and 0x24 the included layout.
    if ((dirtyFlags & 0x3aL) != 0) {
      textEmpty = TextUtils.isEmpty(null);
      // Records which branch the description takes: 0x80 when the text is empty, 0x40 otherwise;
      // only 0x80 lets a Boolean decide its visibility.
      if ((dirtyFlags & 0x2aL) != 0) {
        if (textEmpty) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }
      // Same split for the footer, using 0x200 and 0x100.
      if ((dirtyFlags & 0x32L) != 0) {
        if (textEmpty) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
      // Example: after invalidateAll the flags are 0x20; TextUtils.isEmpty(null) is true, so 0x80
      // and 0x200 are added and the title is hidden, while description and footer follow their
      // Boolean fields, with null unboxing to false.
      titleVisible = (dirtyFlags & 0x22L) != 0 ? !textEmpty : false;
    } else {
      textEmpty = false;
      titleVisible = false;
    }
    long includedDirty = dirtyFlags & 0x24L;
    boolean descriptionVisible = (dirtyFlags & 0x80L) != 0 ? ViewDataBinding.safeUnbox(isFavorite) : false;
    boolean selectedValue = (dirtyFlags & 0x200L) != 0 ? ViewDataBinding.safeUnbox(isSelected) : false;
    long descriptionDirty = dirtyFlags & 0x2aL;
    // The description can only show when its bits are dirty and the text is empty; otherwise it is
    // forced hidden.
    if (descriptionDirty == 0 || !textEmpty) {
      descriptionVisible = false;
    }
    long footerDirty = dirtyFlags & 0x32L;
    if (footerDirty != 0 && textEmpty) {
      footerVisible = selectedValue;
    }
    // Passes the muted flag to the included layout when 0x4 or 0x20 is set.
    if (includedDirty != 0) {
      this.includedLayout.setChecked(isMuted);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, null);
      viewutils.ViewBindingAdapters.setVisible(this.titleView, titleVisible);
    }
    if (descriptionDirty != 0) {
      viewutils.ViewBindingAdapters.setVisible(this.descriptionView, descriptionVisible);
    }
    if (footerDirty != 0) {
      viewutils.ViewBindingAdapters.setVisible(this.footerView, footerVisible);
    }
    // Runs the included layout's pending bindings after this layout's own views are updated.
    executeBindingsOn(this.includedLayout);
  }


  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout counts too, since executeBindings rebinds it.
    if (includedLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x20 is in every mask executeBindings tests, so every view is rebound on the next pass.
      mDirtyFlags = 32L;
    }
    includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onChangeIncludedLayout((BaseCommentActionsBinding) object, fieldId);
      }
    }
    return false;
  }

  private boolean onChangeIncludedLayout(final BaseCommentActionsBinding changedLayout,
      final int fieldId) {
    // Field id 0 means the included binding changed; returning true makes the framework request a
    // rebind, and any other id is ignored.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  @Override
  public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includedLayout.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public final void setIsSelected(final Boolean isSelected) {
    // Stored into the field executeBindings reads for the description's visibility; bit 0x8 is in
    // the description's mask 0x2a.
    this.isFavorite = isSelected;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }
  @Override
  public final void setIsFavorite(final Boolean isFavorite) {
    // Stored into the field read for the footer's visibility; bit 0x10 is in the footer's mask
    // 0x32.
    this.isSelected = isFavorite;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(243);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for any other id, so the caller can tell the variable was not accepted.
    if (BR.isSelected == variableId) {
      setIsSelected((Boolean) variable);
    } else if (BR.isFavorite == variableId) {
      setIsFavorite((Boolean) variable);
    } else {
      return false;
    }
    return true;
  }
}
