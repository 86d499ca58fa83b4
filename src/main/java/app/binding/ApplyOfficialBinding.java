/*
 * Binds a layout whose single mapped view is a fragment container, retags that container and
 * registers this binding on the root view. No text or state is bound, so the dirty flag only
 * records whether a pass has run since the last invalidation.
 */
package app.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class ApplyOfficialBinding extends FragmentHostBinding {
  /**
   * Starts at -1 so a binding counts as pending from construction until the first executeBindings
   * clears it.
   */
  public long dirtyFlags = -1;

  public ApplyOfficialBinding(View view) {
    super(null, view,
        (FragmentContainerView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]);
    this.fragmentContainer.setTag("ApplyOfficial");
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
