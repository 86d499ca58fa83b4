package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binds one TextView found at slot 0 with no ids; no expressions are bound, so b() only clears the
 * flags.
 */
public final class SingleTextBinding extends  LabelBinding2   {

  // dirty bits of bindings still to run
  public long pendingFlags;
  public SingleTextBinding(View view) {
    super(null, view,
            (android.widget.TextView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]);
        this.pendingFlags = -1L;
        this.labelView.setTag((java.lang.Object) null);
        view.setTag(io.ixteto.th.R.ViewId.dataBinding, this);
    j();
  }

  @Override
  public final void j() {
    synchronized(this) {
        pendingFlags = 0x1L;
    }
    p();
  }

  @Override
  public final boolean h() {
    synchronized(this) {
        if (pendingFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean n(int localFieldId, int fieldId, Object object) {
    return false;
  }
  @Override
  public final void b() {
    synchronized(this) {
        pendingFlags = 0;
    }
  }
}
