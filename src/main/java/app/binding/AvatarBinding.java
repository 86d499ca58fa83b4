/*
 * Binds an avatar layout in which one text view's visibility follows a selected flag and its text
 * follows the bound icon name, while the image view is handed to the superclass. setSelected
 * records its change as a bit in pendingFlags under the object lock and asks for a rebind.
 * executeBindings later takes and clears those bits, then runs only the adapters whose mask
 * includes a set bit.
 */
package app.binding;

import io.ixteto.th.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AvatarBinding extends ImageToggleBinding {

  /**
   * Puts the image view's id at slot 2 of the three-slot array that mapBindings returns; the
   * constructor reads the root from slot 0 and the name view from slot 1.
   */
  public static final SparseIntArray viewIdIndex;
  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(io.ixteto.th.R.id.imgAvatar, 2);
  }

  // views
  public final AppCompatTextView nameView;
  // dirty bits of bindings still to run
  public long pendingFlags;
  public AvatarBinding(View view) {
    this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIdIndex));
  }

  private AvatarBinding(View view, Object[] os) {
    super(null, view, (androidx.appcompat.widget.AppCompatImageView) os[2]);
    // -1 marks everything dirty during construction, until invalidateAll below replaces it with
    // 0x4.
    this.pendingFlags = -1L;
    ((androidx.constraintlayout.widget.ConstraintLayout) os[0]).setTag((java.lang.Object) null);
    this.nameView = (androidx.appcompat.widget.AppCompatTextView) os[1];
    this.nameView.setTag((java.lang.Object) null);
    view.setTag(io.ixteto.th.R.id.dataBinding, this);
    invalidateAll();
  }



  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x4 lies inside both masks in executeBindings (0x5 and 0x6), so a full invalidation
        // reapplies both the visibility and the text.
        pendingFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (pendingFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public final void setSelected(Boolean selected) {
    this.selected = selected;
    synchronized(this) {
        // Bit 0x1 falls only in the visibility mask 0x5, so a selection change does not rewrite
        // the text.
        pendingFlags |= 0x1L;
    }
    notifyPropertyChanged(155);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = pendingFlags;
        pendingFlags = 0;
    }
    java.lang.Boolean selected = this.selected;
    java.lang.String name = this.iconName;

    // Example: after setSelected alone, dirtyFlags is 0x1, so 0x1 & 0x5 is non-zero and showIf
    // runs, while 0x1 & 0x6 is 0 and the text is left as it is.
    long dirtyFlagsName = dirtyFlags & 0x6L;
    if ((dirtyFlags & 0x5L) != 0) {
          adapters.ViewBindingAdapters.showIf(this.nameView, selected);
    }
    if (dirtyFlagsName != 0) {
          TextViewBindingAdapter.setText(this.nameView, name);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.selected155 == variableId) {
      setSelected((Boolean) variable);
    } else {
      return false;
    }
    return true;
  }
}
