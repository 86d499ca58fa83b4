/*
 * Binds a weekly mission card that holds three coloured dot icons and three included item layouts,
 * each with its own binding. The constructor maps eight views and registers all three item
 * bindings as contained. Each lifecycle call reaches the three item bindings in first, second,
 * third order. A full refresh colours the dots from resources and gives each item a fixed points
 * label and a position, and the item bindings then run their own pending work.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

import imageutil.ImageBindingAdapters;
import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class WeeklyMissionBinding extends TripleOptionBinding {

  /**
   * Eight slots, one for each mapped view; the three item layouts sit in slots 5 to 7.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
  /**
   * 0x1, 0x2 and 0x4 record field changes in the first, second and third item binding; 0x8 is the
   * full refresh that executeBindings acts on.
   */
  public long dirtyFlags = -1L;

  public WeeklyMissionBinding(View root) {
    // The layout's views are mapped before the superclass is set up.
    this(root, ViewDataBinding.mapBindings(null, root, 8, includes, null));
  }

  private WeeklyMissionBinding(View root, Object[] bindings) {
    super(null, root, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3],
        (AppCompatImageView) bindings[4], (OptionItemBinding) bindings[5], (OptionItemBinding) bindings[6],
        (OptionItemBinding) bindings[7]);
    this.firstIcon.setTag(null);
    this.secondIcon.setTag(null);
    this.thirdIcon.setTag(null);
    ((MaterialCardView) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    androidx.databinding.ViewDataBinding first = firstOption;
    if (first != null) {
      setContainedBinding(first);
    }
    androidx.databinding.ViewDataBinding second = secondOption;
    if (second != null) {
      setContainedBinding(second);
    }
    androidx.databinding.ViewDataBinding third = thirdOption;
    if (third != null) {
      setContainedBinding(third);
    }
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
    // Only the full-refresh bit updates views here; a change in an item alone goes straight to the
    // item bindings below.
    if ((dirtyFlags & 0x8L) != 0) {
      ImageBindingAdapters.bindColor(this.firstIcon, ViewDataBinding.getColorFromResource(this.firstIcon, R.color.weekly_mission_1_dot_color));
      ImageBindingAdapters.bindColor(this.secondIcon, ViewDataBinding.getColorFromResource(this.secondIcon, R.color.weekly_mission_2_dot_color));
      ImageBindingAdapters.bindColor(this.thirdIcon, ViewDataBinding.getColorFromResource(this.thirdIcon, R.color.weekly_mission_3_dot_color));
      // Example: after invalidateAll the items get "100P" at position 0, "150P" at 1 and "200P" at
      // 2.
      firstOption.setPointsText("100P");
      firstOption.setPosition(0);
      secondOption.setPointsText("150P");
      secondOption.setPosition(1);
      thirdOption.setPointsText("200P");
      thirdOption.setPosition(2);
    }
    // The item bindings run in this same pass, after their points and positions are set.
    executeBindingsOn(firstOption);
    executeBindingsOn(secondOption);
    executeBindingsOn(thirdOption);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The card counts as pending while any item binding still has work.
    if (firstOption.hasPendingBindings()) {
      return true;
    }
    if (secondOption.hasPendingBindings()) {
      return true;
    }
    if (thirdOption.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
    // Every item binding is invalidated before one rebind is requested for the card.
    firstOption.invalidateAll();
    secondOption.invalidateAll();
    thirdOption.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0, 1 and 2 stand for the first, second and third item; for each, only field
    // id 0 marks the card dirty.
    switch(localFieldId) {
      case 0 : {
        OptionItemBinding binding = (OptionItemBinding) object;
        return onChangeFirstOption(fieldId);
      }
      case 1 : {
        OptionItemBinding binding = (OptionItemBinding) object;
        return onChangeSecondOption(fieldId);
      }
      case 2 : {
        OptionItemBinding binding = (OptionItemBinding) object;
        // The third item is handled inline with the same rule as the two helpers below.
        boolean changed = true;
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x4L;
          }
        }
        else {
          changed = false;
        }
        return changed;
      }
    }
    return false;
  }

  public final boolean onChangeFirstOption(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  public final boolean onChangeSecondOption(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    firstOption.setLifecycleOwner(lifecycleOwner);
    secondOption.setLifecycleOwner(lifecycleOwner);
    thirdOption.setLifecycleOwner(lifecycleOwner);
  }

  static {
    String[] includedLayouts = {"layout_weekly_mission_item", "layout_weekly_mission_item", "layout_weekly_mission_item"};
    // All three items use the same layout, included from the view at index 1 into slots 5, 6 and
    // 7.
    includes.setIncludes(1, includedLayouts, new int[]{5, 6, 7}, new int[]{R.layout.layout_weekly_mission_item, R.layout.layout_weekly_mission_item, R.layout.layout_weekly_mission_item});
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
