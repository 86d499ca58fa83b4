/*
 * Binds a layout holding only a fragment container and no variables. Rebinding just clears the
 * dirty bit, and setVariable accepts every id without storing anything.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import io.ixteto.th.R;

public final class QnaWriteBinding extends FragmentHostBinding {

	public long dirtyFlags;

	public QnaWriteBinding(View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 1, null, null));
	}

	private QnaWriteBinding(View root, Object[] views) {
		super(null, root, (FragmentContainerView) views[0]);
		dirtyFlags = -1;
		View untaggedTemp0 = (FragmentContainerView) views[0];
		// Unlike the views in the other bindings, this container keeps the string tag "QNAWrite"
		// instead of having its tag cleared.
		untaggedTemp0.setTag("QNAWrite");
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
		return;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
		return;
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags == 0) {
				return false;
			}
			return true;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1;
		}
		requestRebind();
		return;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object unrefDbg, int otherObj) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}
}
