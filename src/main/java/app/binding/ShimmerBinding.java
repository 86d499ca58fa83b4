/*
 * Binds a shimmer placeholder layout whose root is a ShimmerFrameLayout. There is no id map: the
 * single slot is the root, found through its binding tag. Nothing is bound to it, so the dirty
 * flag only tracks whether a rebind is pending, and executeBindings clears it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.ixteto.th.R;

@SuppressWarnings("unchecked")
public final class ShimmerBinding extends ShimmerContainerBinding {

  public long dirtyFlags = -1L;

  public ShimmerBinding(final View root) {
    // One slot with no includes and no id map; slot 0 is the root ShimmerFrameLayout.
    super((ViewDataBinding) null, root, (ShimmerFrameLayout) mapBindings(null, root, 1, null, null)[0]);
    // Clears the layout's binding tag from the root now that it has been found.
    shimmerLayout.setTag(null);
    root.setTag(R.id.dataBinding,this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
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
      // Any non-zero value reads as pending in hasPendingBindings.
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
    // Every variable id is reported as accepted without being stored.
    return true;
  }
}
