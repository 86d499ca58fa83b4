/*
 * Concrete binding for a layout with an avatar image view, an edit button and two text views. Each
 * setter stores its value, sets one dirty bit under the object lock, notifies the change and
 * requests a rebind. executeBindings snapshots and clears the bits and touches only the views
 * whose bits are set. setVariable maps generic variable ids onto the same setters.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;

import images.ImageLoader;
import adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProfileHeaderBinding5 extends ProfileEditBinding {
  // The base's views under the names this binding reads them by.
  public final ConstraintLayout container;
  // The bound variables that the setters and executeBindings use under these names.
  public String avatarUrl;
  public Boolean editable;
  public String email;
  public String name;

  // Views without bindings, mapped to their index in the bindings array.
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  /**
   * Bits: 0x1 editable, 0x2 email, 0x4 name, 0x8 avatarUrl, 0x10 full refresh. The constructor's
   * invalidateAll replaces this initial -1 with 0x10.
   */
  public long dirtyFlags = -1L;

  static {
    viewsWithIds.put(R.id.guideline, 5);
  }

  public ProfileHeaderBinding5(View view) {
    // Six slots: the root at 0, the four bound views at 1 to 4, and the guideline at 5, found by
    // its id.
    this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewsWithIds));
  }

  private ProfileHeaderBinding5(View view, Object[] bindings) {
    super(null, view, (ConstraintLayout) bindings[0], (CustomShapeableImageView) bindings[1], (AppCompatImageButton) bindings[4], (TextView) bindings[3]
        , (AppCompatTextView) bindings[2]);
    // Same object as the base's rootLayout, which the base receives as bindings[0].
    this.container = rootLayout;
    ConstraintLayout layout = (ConstraintLayout) bindings[0];
    Guideline guide = (Guideline) bindings[5];
    this.container.setTag(null);
    this.avatarImage.setTag(null);
    this.editButton.setTag(null);
    this.nameText.setTag(null);
    this.bioText.setTag(null);

    view.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long flags;
    synchronized (this) {
      // Snapshots and clears the flags under the lock, so a setter that races with this pass keeps
      // its bit for the next pass.
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    Boolean editable = this.editable;
    String email = this.email;
    String name = this.name;
    String avatarUrl = this.avatarUrl;

    final long dirty17 = 0x11L & flags;
    // safeUnbox maps null to false, so a null editable value passes false to setShown. When
    // neither 0x1 nor 0x10 is set, the false default is not applied, because the setShown call
    // below is guarded by the same mask.
    boolean isEditable = dirty17 != 0L ? ViewDataBinding.safeUnbox(editable) : false;
    final long dirty18 = 0x12L & flags;
    final long dirty20 = 0x14L & flags;
    // Each mask pairs one field bit with 0x10. For example, after only setThumbnailUrl the flags
    // are 0x8: 0x18 & 0x8 is non-zero while 0x11, 0x12 and 0x14 give zero, so only the avatar is
    // reloaded.
    final long dirty24 = 0x18L & flags;

    if (dirty24 != 0) {
      CustomShapeableImageView image = this.avatarImage;
      ImageLoader.loadImage(image, R.drawable.ic_profile_none, image, avatarUrl);
    }
    if (dirty17 != 0) ViewBindingAdapters.setShown(this.editButton, isEditable);
    if (dirty18 != 0) {
      ViewBindingAdapters.prepareText(this.nameText, email);
      TextViewBindingAdapter.setText(this.nameText, email);
    }
    if (dirty20 != 0) TextViewBindingAdapter.setText(this.bioText, name);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setEditable(Boolean editable) {
    this.editable = editable;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    this.notifyPropertyChanged(141);
    this.requestRebind();
  }

  @Override
  public final void setEmail(String email) {
    this.email = email;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    }
    this.notifyPropertyChanged(185);
    this.requestRebind();
  }

  @Override
  public final void setName(String name) {
    this.name = name;
    synchronized (this) {
      this.dirtyFlags |= 0x4L;
    }
    this.notifyPropertyChanged(187);
    this.requestRebind();
  }

  @Override
  public final void setThumbnailUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
    synchronized (this) {
      this.dirtyFlags |= 0x8L;
    }
    this.notifyPropertyChanged(281);
    this.requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0)
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x10 is part of every mask in executeBindings, so one full invalidate rewrites all four
      // views.
      dirtyFlags = 0x10L;
    }
    this.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.checked141 == variableId) {
      setEditable((Boolean) variable);
    } else if (BR.subtitle185 == variableId) {
      setEmail((String) variable);
    } else if (BR.title187 == variableId) {
      setName((String) variable);
    } else if (BR.thumbnailUrl == variableId) {
      setThumbnailUrl((String) variable);
    } else {
      // Unknown ids return false; a known id whose value has the wrong type fails the cast, while
      // null is stored as it is.
      return false;
    }
    return true;
  }
}
