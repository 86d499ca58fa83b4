/*
 * Binds a layout whose only view is a fragment container. It declares no variables, so a rebind
 * only clears the dirty bit, and setVariable reports every id as accepted.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import io.ixteto.th.R;

public final class FragmentHostBinding5 extends FragmentHostBinding {

	public long dirtyFlags;

	public FragmentHostBinding5(View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
	}

	private FragmentHostBinding5(View root,
			Object[] views) {
		super(null, root,
				(FragmentContainerView) views[0]);
		dirtyFlags = -1;
		FragmentContainerView untaggedTemp0 = (FragmentContainerView) views[0];
		untaggedTemp0.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
		return;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			// There is nothing to push into views; clearing bit 1 ends the pending state that
			// invalidateAll set.
			dirtyFlags = 0;
		}
		return;
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags == 0) {
				return false;
			}
			return true;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
		return;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object unrefDbg,
			int otherObj) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}
}
