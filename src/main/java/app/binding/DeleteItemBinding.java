/*
 * Concrete binding for a layout with an avatar, a title, a subtitle and a delete button. Each
 * setter stores its value, sets its own dirty bit under the object lock, notifies the change and
 * requests a rebind. executeBindings then snapshots and clears the bits and rewrites only the
 * views whose bits are set. setVariable routes generic variable ids to the same setters.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;

import images.ImageLoader;
import adapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DeleteItemBinding extends ProfileHeaderBinding {
  // The bound variables that the setters and executeBindings use under these names.
  public String avatarUrl;
  public String subtitle;
  public String title;

  // Views without bindings, mapped to their index in the bindings array.
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  /**
   * Bits: 0x1 subtitle, 0x2 avatarUrl, 0x4 title, 0x8 full refresh. The initial -1 is replaced by
   * 0x8 when the constructor calls invalidateAll.
   */
  public long dirtyFlags = -1L;

  static {
    viewsWithIds.put(R.id.btnDelete, 4);
  }

  public DeleteItemBinding(View view) {
    // Five slots: the root at 0, the three bound views at 1 to 3, and btnDelete at 4, found by its
    // id.
    this(view, ViewDataBinding.mapBindings(null, view, 5, null, viewsWithIds));
  }

  private DeleteItemBinding(View view, Object[] bindings) {
    super(null, view, (AppCompatImageButton) bindings[4], (CustomShapeableImageView) bindings[1], (TextView) bindings[3],
        (TextView) bindings[2]);
    this.avatarImage.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);

    view.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long flags;
    synchronized (this) {
      // Snapshots and clears the flags under the lock: a setter that runs after this keeps its
      // bit, so its change is applied on the next pass instead of being lost.
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }

    String subtitle = this.subtitle;
    String avatarUrl = this.avatarUrl;
    String title = this.title;

    // Each mask pairs one field's bit with the full-refresh bit 0x8. For example, after only
    // setTitle the flags are 0x4, so only dirtyC (0xc & 0x4 = 0x4) is non-zero and just the title
    // view is rewritten.
    final long dirty9 = 0x9L & flags;
    final long dirtyC = 0xcL & flags;
    final long dirtyA = 0xaL & flags;

    if (dirtyA != 0) {
      CustomShapeableImageView image = this.avatarImage;
      ImageLoader.loadImage(image, R.drawable.ic_profile_none, image, avatarUrl);
    }
    if (dirtyC != 0) {
      ViewBindingAdapters.prepareText(this.titleView, title);
      TextViewBindingAdapter.setText(this.titleView, title);
    }
    if (dirty9 != 0) TextViewBindingAdapter.setText(this.subtitleView, subtitle);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setTitle(String title) {
    this.title = title;
    synchronized (this) {
      this.dirtyFlags |= 0x4L;
    }
    this.notifyPropertyChanged(185);
    this.requestRebind();
  }

  @Override
  public final void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    this.notifyPropertyChanged(186);
    this.requestRebind();
  }

  @Override
  public final void setThumbnailUrl(String avatarUrl) {
    this.avatarUrl = avatarUrl;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    }
    this.notifyPropertyChanged(34);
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
      dirtyFlags = 0x8L;
    }
    this.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.subtitle185 == variableId) {
      setTitle((String) variable);
    } else if (BR.subtitle186 == variableId) {
      setSubtitle((String) variable);
    } else if (BR.avatarUrl == variableId) {
      setThumbnailUrl((String) variable);
    } else {
      // Unknown ids return false, so the caller can tell the variable was not accepted; a known id
      // with a non-String value fails the cast.
      return false;
    }
    return true;
  }
}
