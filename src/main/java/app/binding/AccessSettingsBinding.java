/*
 * Binds the access-settings layout, a radio group with three choices, by finding its views once
 * and handing them to RadioGroupBaseBinding. No expressions are bound, so the dirty flags only
 * record whether a rebind is pending. The constructor marks everything dirty, requestRebind
 * schedules executeBindings, and executeBindings clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.R;

public final class AccessSettingsBinding extends RadioGroupBaseBinding {

  /**
   * Maps each view id to its slot in the bindings array. Slot 0, the root LinearLayout, is not
   * listed here.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    AccessSettingsBinding.VIEW_IDS.put(R.id.indicator,1);
    AccessSettingsBinding.VIEW_IDS.put(R.id.tvTitle,2);
    AccessSettingsBinding.VIEW_IDS.put(R.id.divider,3);
    AccessSettingsBinding.VIEW_IDS.put(R.id.groupAccess,4);
    AccessSettingsBinding.VIEW_IDS.put(R.id.radioAll,5);
    AccessSettingsBinding.VIEW_IDS.put(R.id.radioFriend,6);
    AccessSettingsBinding.VIEW_IDS.put(R.id.radioPrivate,7);
  }

  public long dirtyFlags = -1L;

  public AccessSettingsBinding(final View root) {
    // Eight slots: the root at 0 plus the seven ids mapped above.
    this(root, mapBindings(null, root, 8, null, AccessSettingsBinding.VIEW_IDS));
  }

  // The views are looked up once and then handed to the base class.
  private AccessSettingsBinding(final View root, final Object[] bindings) {
    // The slots must line up with VIEW_IDS. For example, groupAccess sits at 4 and the three radio
    // buttons at 5, 6 and 7.
    super((ViewDataBinding) null, root, (RadioGroup) bindings[4], (AppCompatRadioButton) bindings[5], (AppCompatRadioButton) bindings[6], (AppCompatRadioButton) bindings[7]);
    ((LinearLayout) bindings[0]).setTag(null);
    // Registering this binding on the root lets DataBindingUtil.getBinding find it from the view.
    root.setTag(R.id.dataBinding,this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // No expressions are bound, so a rebind only has to mark the binding clean.
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every variable id as accepted without storing it.
    return true;
  }
}
