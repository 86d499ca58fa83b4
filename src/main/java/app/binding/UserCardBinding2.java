/*
 * Binds a user card: a ConstraintLayout root, three bound text views, and an avatar, name and two
 * buttons found by ID. It has no variables, and each full rebind writes fixed text built from
 * string resources into the three labels.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class UserCardBinding2 extends TripleLabelBinding {
  public static final SparseIntArray userCardViewIds;

  static {
    // The IDs take slots 4 to 7; slot 0 is the root and slots 1 to 3 are the tagged labels.
    userCardViewIds = new SparseIntArray();
    userCardViewIds.put(R.id.imgAvatar, 4);
    userCardViewIds.put(R.id.tvName, 5);
    userCardViewIds.put(R.id.btnFollow, 6);
    userCardViewIds.put(R.id.btnMessage, 7);
  }

  public long userCardDirtyFlags = -1L;
  public UserCardBinding2(@androidx.annotation.NonNull View view) {
    // Eight slots: the highest index, 7, plus one.
    this(view, ViewDataBinding.mapBindings(null, view, 8, null, userCardViewIds));
  }

  private UserCardBinding2(View view, Object[] userCardBindingObjs) {
    // Passes slots 2, 3 and 1 in that order; the superclass parameter order decides which label
    // field each one becomes.
    super(null, view, (AppCompatTextView) userCardBindingObjs[2], (AppCompatTextView) userCardBindingObjs[3], (AppCompatTextView) userCardBindingObjs[1]);
    // views without binding expressions are only type-checked
    MaterialButton followButton = (MaterialButton) userCardBindingObjs[6];
    MaterialButton messageButton = (MaterialButton) userCardBindingObjs[7];
    CustomShapeableImageView avatarView = (CustomShapeableImageView) userCardBindingObjs[4];
    View nameView = (View) userCardBindingObjs[5];
    ((ConstraintLayout) userCardBindingObjs[0]).setTag(null);
    this.labelA.setTag(null);
    this.labelB.setTag(null);
    this.labelC.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return userCardDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      userCardDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int localVariableId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long userCardDirtyFlagsLocal = 0;
    synchronized (this) {
      userCardDirtyFlagsLocal = userCardDirtyFlags;
      userCardDirtyFlags = 0;
    }
    // Bit 0x1 is what invalidateAll sets, so the constructor's call makes the first bind write the
    // labels, and each later invalidate writes them again.
    if ((userCardDirtyFlagsLocal & 0x1L) != 0) {
          // Each label gets its resource string plus " -", so a string "Followers" shows as
          // "Followers -".
          TextViewBindingAdapter.setText(this.labelA, this.labelA.getResources().getString(R.string.followers) + " -");
          TextViewBindingAdapter.setText(this.labelB, this.labelB.getResources().getString(R.string.following_title) + " -");
          TextViewBindingAdapter.setText(this.labelC, this.labelC.getResources().getString(R.string.post) + " -");
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
