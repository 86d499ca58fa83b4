/*
 * Binds an image and a caption shown in a row. The constructor maps three tagged slots, clears
 * their tags and registers this binding on the root view. executeBindings writes the caption and a
 * checked state on the image according to dirty bits, and setCaption marks bit 0x1 and requests a
 * rebind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ToggleTextBinding2 extends ImageTextBinding3 {
  public long dirtyFlags = -1;

  public ToggleTextBinding2(View view) {
    this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
  }

  // Receives the mapped views so they can be handed to the super constructor.
  private ToggleTextBinding2(View view, Object[] bindings) {
    super(null, view, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
    this.ivImage.setTag(null);
    ((LinearLayoutCompat) bindings[0]).setTag(null);
    this.tvCaption.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x4 falls in both 0x5 and 0x6, so a full invalidation rewrites both the caption and the
      // checked state.
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String caption = this.caption;
    java.lang.Boolean isChecked = this.isChecked;
    boolean caseCheckedAndroidDatabindingAnyNullBindableBooleanTrueFalse = false;
    if ((dirtyFlags & 0x6L) != 0) {
      // safeUnbox turns a null Boolean into false, so an unset isChecked draws the image as
      // unchecked.
      caseCheckedAndroidDatabindingAnyNullBindableBooleanTrueFalse = ViewDataBinding.safeUnbox(isChecked);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      viewadapters.ViewBindingAdapters.bindChecked(this.ivImage, caseCheckedAndroidDatabindingAnyNullBindableBooleanTrueFalse);
    }
    // After setCaption only 0x1 is set: 0x1 & 0x5 is 1, so the caption is written, while 0x1 & 0x6
    // is 0, so the checked state is left alone.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.tvCaption, caption);
    }
  }

  @Override
  public final void setCaption(java.lang.String caption) {
    this.caption = caption;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(164);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only BR.caption164 is handled; any other id returns false so the binding doesn't claim it.
    if (BR.caption164 == variableId) {
      setCaption((java.lang.String) variable);
    } else {
      return false;
    }
    return true;
  }
}
