/*
 * Holds the profile list layout, which has a title and a RecyclerView and binds no variables. The
 * constructor maps three views, passes the list to the base, clears the root layout's tag, tags
 * the root with this binding and requests a rebind. executeBindings only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class ProfileListBinding2 extends BaseProfileListBinding {
	public static final SparseIntArray viewIndices;

	static {
		viewIndices = new SparseIntArray();
		viewIndices.put(R.id.tvTitle, 1);
		viewIndices.put(R.id.rvProfile, 2);
	}


	public long dirtyFlags = -1L;

	public ProfileListBinding2(View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIndices));
	}

	private ProfileListBinding2(View root, Object[] bindings) {
		// Only the RecyclerView in slot 2 reaches the base. The title in slot 1 is mapped but not
		// stored.
		super((Object) null, root, (RecyclerView) bindings[2]);
		((ConstraintLayout) bindings[0]).setTag(null);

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
