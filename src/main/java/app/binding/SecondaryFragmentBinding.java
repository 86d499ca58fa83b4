/*
 * Holds a fragment container for a layout with no variables. The constructor maps the single view,
 * tags the root with this binding and schedules one rebind. executeBindings only clears the flags,
 * so hasPendingBindings turns false after that pass.
 */
package app.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class SecondaryFragmentBinding extends BaseSecondaryFragmentBinding {

	public long dirtyFlags = -1L;

	public SecondaryFragmentBinding(View root) {
		// With one slot and no index table, slot 0 is the root itself, so the root view is also
		// the FragmentContainerView passed to the base.
		super((Object) null, root, ((FragmentContainerView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]));
		fragmentContainer.setTag(null);

		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object obj, int index) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}
}
