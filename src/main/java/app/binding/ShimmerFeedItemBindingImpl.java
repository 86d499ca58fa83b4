/*
 * Binding for a shimmer placeholder feed item with no bound values. The constructor maps the image
 * and two views by id, and executeBindings only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;

public final class ShimmerFeedItemBindingImpl extends ButtonBindingBase {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.tvCount, 3);
  }
  public long mDirtyFlags = -1L;

  public ShimmerFeedItemBindingImpl(View view) {
    // Four slots: the shimmer root found by tag, and the image, name and count views by id.
    this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
  }

  // Receives the bindings mapped before the super constructor runs.
  private ShimmerFeedItemBindingImpl(View view, Object[] bindings) {
    // The count view in slot 3 goes before the name view in slot 2 in the super constructor's
    // parameter order.
    super(null, view, (CustomShapeableImageView) bindings[1], (View) bindings[3], (View) bindings[2]);
    ((ShimmerFrameLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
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
      // Marks work pending, so hasPendingBindings returns true until the next executeBindings
      // clears it.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
