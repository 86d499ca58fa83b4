package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import io.ixteto.th.R;

@SuppressWarnings("unchecked")
public final class ShimmerBinding extends ShimmerContainerBinding {

  public long dirtyFlags = -1L;

  public ShimmerBinding(final View root) {
    super((ViewDataBinding) null, root, (ShimmerFrameLayout) ShimmerBinding.l(root, 1, null, null)[0]);
    shimmerLayout.setTag(null);
    root.setTag(R.id.dataBinding,this);
    j();
  }

  @Override
  public final void b() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean h() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void j() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    p();
  }

  @Override
  public final boolean n(final int localFieldId, final int fieldId,
      final Object object) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
