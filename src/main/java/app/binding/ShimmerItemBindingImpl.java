/*
 * Binds a shimmer placeholder item: a ShimmerFrameLayout root, one bound text view and three views
 * looked up by ID. On each rebind with its bits dirty, it styles the text view by the inherited
 * count through ViewBindingAdapters.applyLevelStyle.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.ui.ViewBindingAdapters;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import androidx.databinding.ViewDataBinding;

public final class ShimmerItemBindingImpl extends ShimmerItemBinding2 {
  public static final SparseIntArray shimmerViewIds;

  static {
    // The IDs map to slots 2, 3 and 4; slot 0 is the root and slot 1 is the tagged label.
    shimmerViewIds = new SparseIntArray();
    shimmerViewIds.put(R.id.imgAvatar, 2);
    shimmerViewIds.put(R.id.tvNickName, 3);
    shimmerViewIds.put(R.id.tvInfo, 4);
  }

  public long shimmerDirtyFlags = -1L;
  public ShimmerItemBindingImpl(@androidx.annotation.NonNull View view) {
    // Five slots in all: the highest index, 4, plus one.
    this(view, ViewDataBinding.mapBindings(null, view, 5, null, shimmerViewIds));
  }

  private ShimmerItemBindingImpl(View view, Object[] shimmerBindingObjs) {
    super(null, view, (AppCompatTextView) shimmerBindingObjs[1]);
    // views without binding expressions are only type-checked
    CustomShapeableImageView avatarView = (CustomShapeableImageView) shimmerBindingObjs[2];
    View infoView = (View) shimmerBindingObjs[4];
    View nickNameView = (View) shimmerBindingObjs[3];
    ((ShimmerFrameLayout) shimmerBindingObjs[0]).setTag(null);
    this.label.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return shimmerDirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-rebind bit.
      shimmerDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int localVariableId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long shimmerDirtyFlagsLocal = 0;
    synchronized (this) {
      shimmerDirtyFlagsLocal = shimmerDirtyFlags;
      shimmerDirtyFlags = 0;
    }
    int countVar = this.count;
    // With mask 0x3, after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2, so the style is
    // applied; when neither bit is set the label keeps its current style.
    if ((shimmerDirtyFlagsLocal & 0x3L) != 0) {
      ViewBindingAdapters.applyLevelStyle(this.label, countVar);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
