package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with a single root view and no variables, so a bind pass only clears the
 * dirty state.
 */
public final class LoadingItemBinding extends BaseDataBinding {

  /**
   * Starts as all bits set so the binding reads as pending before the constructor resets it.
   */
  public long dirtyFlags = -1L;

  public LoadingItemBinding(View root) {
    // The layout's views are mapped before the superclass is set up.
    this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
  }

  private LoadingItemBinding(View root, Object[] bindings) {
    super(0, root, null);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Sets only bit 0x1 and requests a bind so the first frame goes through the normal pass.
    j();
  }

  @Override
  public final void b() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean h() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void j() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    p();
  }

  @Override
  public final boolean n(int localFieldId, int fieldId, Object object) {
    return false;
  }

}
