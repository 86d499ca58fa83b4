package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Root-only layout with no bound views or variables.
 */
public final class EmptyBinding extends  EmptyBaseBinding   {

  // dirty bits of bindings still to run
  public long pendingFlags;
  public EmptyBinding(View view) {
    super(0, view, null);
        this.pendingFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]).setTag((java.lang.Object) null);
        view.setTag(io.ixteto.th.R.ViewId.dataBinding, this);
    j();
  }

  @Override
  public final void j() {
    synchronized(this) {
        // One bit marks a pending first pass, which does nothing but clear it.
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
