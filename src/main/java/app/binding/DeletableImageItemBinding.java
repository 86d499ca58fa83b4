/*
 * Binds a row with an avatar, a delete icon and two texts. The name loads into the avatar with a
 * placeholder, the subtitle goes into nickname, and the title (kept in time) goes into content.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * clears the bits under the lock and updates only the views whose bits are set; invalidateAll's
 * bit 0x8 is in all three masks.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DeletableImageItemBinding extends UserInfoBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // imgDelete has no binding expression and is placed in slot 4 by its id.
    sViewsWithIds.put(R.id.imgDelete, 4);
  }
  public long mDirtyFlags = -1L;

  public DeletableImageItemBinding(View view) {
    // Five slots: the root, the avatar, the two texts and the delete icon.
    this(view, ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds));
  }

  // Receives the bindings mapped before the super constructor runs.
  private DeletableImageItemBinding(View view, Object[] bindings) {
    super(null, view, (CustomShapeableImageView) bindings[1], (AppCompatImageView) bindings[4],
        (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
    avatar.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.nickname.setTag(null);
    this.content.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    final String time = this.time;
    final String subtitle = this.subtitle;
    final String name = this.name;
    // Masks pair each view's bit with 0x8: 0x1 title, 0x2 subtitle, 0x4 name. Example: setSubtitle
    // sets only 0x2, so 0xa matches and just the nickname text is rewritten.
    long timeDirty = 0x9L & dirtyFlags;
    long subtitleDirty = 0xaL & dirtyFlags;
    if ((dirtyFlags & 0xcL) != 0) {
      CustomShapeableImageView avatarView = this.avatar;
      // Hands the name and the music placeholder drawable, resolved from the avatar's context, to
      // TextBinder.loadImage.
      imageloading.TextBinder.loadImage(avatarView, name,
          androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.ic_music_placeholder));
    }
    if (subtitleDirty != 0) {
      TextViewBindingAdapter.setText(this.nickname, subtitle);
    }
    if (timeDirty != 0) {
      TextViewBindingAdapter.setText(this.content, time);
    }
  }


  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }

  }
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there are no field changes to handle.
    return false;
  }

  @Override
  public final void setSubtitle(final String subtitle) {
    this.subtitle = subtitle;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    requestRebind();
  }
  @Override
  public final void setTitle(final String title) {
    this.time = title;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(259);
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Unknown ids return false; name has no id here and is set only through setName.
    if (BR.subtitle5 == variableId) {
      setSubtitle((String) variable);
    } else if (BR.title259 == variableId) {
      setTitle((String) variable);
    } else {
      return false;
    }
    return true;
  }

    // The name is bound to the avatar image: its setter marks bit 0x4 and requests a rebind.
    @Override
    public void setName(String name) {
        this.name = name;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }
}
