/*
 * Holds the notices layout, which binds no variables and keeps no child view. The constructor maps
 * four views, passes 0 and a null view to the base, clears the root layout's tag, tags the root
 * with this binding and requests a rebind. executeBindings only resets the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class NoticesBinding extends BaseNoticesBinding {
	public static final SparseIntArray viewIndices;

	static {
		viewIndices = new SparseIntArray();
		viewIndices.put(R.id.notice1, 1);
		viewIndices.put(R.id.notice2, 2);
		viewIndices.put(R.id.notice3, 3);
	}


	public long dirtyFlags = -1L;

	public NoticesBinding(View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIndices));
	}

	private NoticesBinding(View root, Object[] bindings) {
		// The three notice views in slots 1 to 3 are mapped but not kept, so code that needs them
		// must look them up from the root.
		super(0, root, null);
		((LinearLayoutCompat) bindings[0]).setTag(null);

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
