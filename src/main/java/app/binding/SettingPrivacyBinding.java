/*
 * Binds a layout that is a single fragment container with no variables. The constructor maps that
 * one view, passes it to the base, tags it with a fixed string and registers the binding on the
 * root.
 */
package app.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class SettingPrivacyBinding extends FragmentHostBinding {
  // The base's views under the names this binding reads them by.
  public final FragmentContainerView mboundView0;

  public long dirtyFlags = -1L;

  public SettingPrivacyBinding(View root) {
    // mapBindings runs inline here because the container must be known before the superclass
    // constructor runs.
    super(null, root, (FragmentContainerView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]);
    this.mboundView0 = fragmentContainer;
    // The view's plain tag is set to a string rather than cleared.
    this.mboundView0.setTag("SettingPrivacy");
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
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
