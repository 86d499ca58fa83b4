/*
 * Binds the community guidelines layout, which has no variables. The constructor maps four views,
 * hands the OK button and the text view to the base, clears the root layout's tag, tags the root
 * with this binding and requests a rebind. executeBindings only resets the dirty flags, so
 * hasPendingBindings becomes false after the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class GuidelinesBinding extends BaseGuidelinesBinding {
	/**
	 * Slot 0 of the mapped array is the root layout, so these ids use slots 1 to 3 and the size
	 * passed to mapBindings is 4.
	 */
	public static final SparseIntArray viewIndices;

	static {
		viewIndices = new SparseIntArray();
		viewIndices.put(R.id.tvCommunityGuidelines, 1);
		viewIndices.put(R.id.divider, 2);
		viewIndices.put(R.id.btnOK, 3);
	}


	public long dirtyFlags = -1L;

	public GuidelinesBinding(View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIndices));
	}

	private GuidelinesBinding(View root, Object[] bindings) {
		// Slot 3 is btnOK and slot 1 is tvCommunityGuidelines. The divider in slot 2 is mapped but
		// not stored.
		super((Object) null, root, (AppCompatButton) bindings[3], (AppCompatTextView) bindings[1]);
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
