/*
 * Binds the phone number screen: an input field, an error text, a divider whose colour follows a
 * flag, a submit button and an included toolbar binding. Setters OR bits into pendingFlags and
 * request a rebind. executeBindings applies the dirty groups, and only on the full-rebind bit 0x20
 * does it set the toolbar's title and hide its action, before running the toolbar's own pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also pass through to the
 * included toolbar, so the two bindings act as one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class PhoneNumberBinding  extends  ActivityBindingBase  {
  // The bound variables that the setters and executeBindings use under these names.
  public java.lang.Boolean buttonEnabled;
  public java.lang.String phoneHint;
  public java.lang.String phoneTitle;
  public java.lang.Boolean phoneVisible;

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;

  public static final SparseIntArray viewIdIndex;
  static {
    // Seven slots in all. The include entry places the toolbar layout's binding in slot 5 beneath
    // the root at index 0, and the one id entry places the mcc line in slot 6.
    includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    String[] includesMap = {"layout_edit_profile_toolbar"};
    includes.setIncludes(0, includesMap, new int[]{5}, new int[]{io.ixteto.th.R.layout.layout_edit_profile_toolbar});
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(io.ixteto.th.R.id.lineMcc, 6);
  }

  // dirty bits of bindings still to run
  public long pendingFlags;
  public PhoneNumberBinding(View view) {
    this(view, ViewDataBinding.mapBindings(null, view, 7, includes, viewIdIndex));
  }

  private PhoneNumberBinding(View view, Object[] os) {
    super(null, view, (com.google.android.material.button.MaterialButton) os[4],
            (androidx.appcompat.widget.AppCompatEditText) os[1],
            (android.view.View) os[3],
            (EditProfileToolbarBinding) os[5],
            (androidx.appcompat.widget.AppCompatTextView) os[2]);
        this.pendingFlags = -1L;
        this.submitButton.setTag((java.lang.Object) null);
        this.inputText.setTag((java.lang.Object) null);
        this.divider.setTag((java.lang.Object) null);
        ((androidx.constraintlayout.widget.ConstraintLayout) os[0]).setTag((java.lang.Object) null);
    // Marks the included toolbar binding as contained in this one, so its rebind requests go
    // through this binding.
    ViewDataBinding contentViewModelBinder = this.contentViewModel;
        if (contentViewModelBinder != null) {
            setContainedBinding(contentViewModelBinder);
        }
        this.errorText.setTag((java.lang.Object) null);
        view.setTag(io.ixteto.th.R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void setEnabledFlag(Boolean enabledFlag) {
    // Stored as phoneVisible under bit 0x2, which recolours the divider through mask 0x22.
    this.phoneVisible = enabledFlag;
    synchronized(this) {
        pendingFlags |= 0x2L;
    }
    notifyPropertyChanged(161);
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner contentViewModelLifecycleOwner) {
    super.setLifecycleOwner(contentViewModelLifecycleOwner);
    // Passes the same owner to the included toolbar, so both bindings observe under one lifecycle.
    contentViewModel.setLifecycleOwner(contentViewModelLifecycleOwner);
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        pendingFlags = 0x20L;
    }
    // Invalidating the toolbar as well means one call rebinds both layouts.
    contentViewModel.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (pendingFlags != 0) {
            return true;
        }
    }
    // Pending work in the toolbar counts as pending here.
    if (contentViewModel.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onFieldChangeContentViewModel((EditProfileToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onFieldChangeContentViewModel(EditProfileToolbarBinding contentViewModel, int fieldId) {
    // Only fieldId 0 is handled: it marks bit 0x1 and returns true, which tells the base class the
    // change needs a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          pendingFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = pendingFlags;
        pendingFlags = 0;
    }
    java.lang.Boolean phoneVisible = this.phoneVisible;
    java.lang.String phone = this.phoneTitle;
    java.lang.String errorPhone = this.phoneHint;
    java.lang.Boolean enabledPhone = this.buttonEnabled;
    boolean showError = false;
    boolean enabled = false;
    int colorIndicator = 0;

    long dirtyFlagsEnabledFlag = dirtyFlags & 0x22L;
    if (dirtyFlagsEnabledFlag != 0) {
      // A null flag unboxes to false. True picks text_color_26 for the divider and false picks
      // background_color_13.
      showError = ViewDataBinding.safeUnbox(phoneVisible);
      if((dirtyFlags & 0x22L) != 0) {
        if(showError) {
            dirtyFlags |= 0x80L;
            }
        else {
            dirtyFlags |= 0x40L;
            }
      }
      colorIndicator = ViewDataBinding.getColorFromResource(this.divider, showError ? io.ixteto.th.R.color.text_color_26 : io.ixteto.th.R.color.background_color_13);
    }
    // Each mask pairs one bit with 0x20: 0x4 sets the input text from phoneTitle, 0x8 sets the
    // error text from phoneHint, and 0x10 sets the submit button from buttonEnabled.
    long dirtyFlagsPhone = dirtyFlags & 0x24L;
    long dirtyFlagsError = dirtyFlags & 0x28L;
    long dirtyFlagsEnabled = dirtyFlags & 0x30L;
    if (dirtyFlagsEnabled != 0) {
      enabled = ViewDataBinding.safeUnbox(enabledPhone);
    }


    if (dirtyFlagsEnabled != 0) {
          adapters.ViewBindingAdapters.setButtonEnabled(this.submitButton, enabled);
    }
    if (dirtyFlagsPhone != 0) {
          TextViewBindingAdapter.setText(this.inputText, phone);
    }
    if (dirtyFlagsEnabledFlag != 0) {
          this.divider.setBackground(new android.graphics.drawable.ColorDrawable(colorIndicator));
    }
    // Runs only on a full rebind, so the toolbar's title and hidden action are set once per
    // invalidateAll rather than on every setter.
    if ((dirtyFlags & 0x20L) != 0) {
          this.contentViewModel.setActionVisible(Boolean.FALSE);
          this.contentViewModel.setTitle(getRoot().getResources().getString(R.string.phone_number));
    }
    if (dirtyFlagsError != 0) {
          TextViewBindingAdapter.setText(this.errorText, errorPhone);
    }
    // Comes last so the toolbar applies the title and action values that were just set on it.
    executeBindingsOn(this.contentViewModel);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the enabled flag is routed by id; the other setters are called directly.
    if (BR.enabled161 == variableId) {
      setEnabledFlag((Boolean) variable);
    } else {
      return false;
    }
    return true;
  }

  // The setters of the variables that the phone screen's collectors set (R8 inlined them there):
  // the send button's enabled state (bit 0x10) and the country code label's text (bit 0x8).
  public final void setButtonEnabled(Boolean enabled) {
    this.buttonEnabled = enabled;
    synchronized(this) {
        pendingFlags |= 0x10L;
    }
    notifyPropertyChanged(103);
    requestRebind();
  }

  /** Public for the phone screen's user step (SaveUserPhoneLambda), which sets the number from outside. */
  @Override
  public final void requestRebind() {
    super.requestRebind();
  }

  /**
   * Stored as phoneHint under bit 0x8, so the value reaches errorText through mask 0x28.
   */
  public final void setPhoneInput(String phoneInput) {
    this.phoneHint = phoneInput;
    synchronized(this) {
        pendingFlags |= 0x8L;
    }
    notifyPropertyChanged(179);
    requestRebind();
  }
}
