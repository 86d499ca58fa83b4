/*
 * Binds a layout of a toolbar, a back button, a divider line and a list, where the only value
 * pushed into a view is the inherited adapter set on the list. invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock and sets the adapter when 0x1 or 0x2
 * is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class ToolbarListBinding extends ImageButtonBaseBinding {
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		// Views found by id fill indices 2 to 4. Index 0 is the root ConstraintLayout and index 1
		// is the list.
		viewIdMap.put(R.id.tool_bar, 2);
		viewIdMap.put(R.id.btn_back, 3);
		viewIdMap.put(R.id.view_line, 4);
	}
	public long dirtyFlags = -1;
	public final RecyclerView recyclerView;
	public ToolbarListBinding(View rootView) {
		// Looks up the layout's views once and hands them to the constructor below.
		this(rootView, ViewDataBinding.mapBindings(null, rootView, 5, null, viewIdMap));
	}
	private ToolbarListBinding(View rootView, Object[] bindings) {
		super(null, rootView, (AppCompatImageButton) bindings[3]);
		final Toolbar androidxAppcompatWidgetToolbar = (Toolbar) bindings[2];
		final View lineView = (View) bindings[4];
		((ConstraintLayout) bindings[0]).setTag(null);
		this.recyclerView = (RecyclerView) bindings[1];
		this.recyclerView.setTag(null);
		rootView.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	@Override
	public final void executeBindings()  {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
		if ((dirtyFlags & 0x3L) != 0) {
			this.recyclerView.setAdapter(adapter);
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
			// Assigning 2 replaces any pending bits. Since 2 lies in the 0x3 mask, the first pass
			// always sets the adapter, even when it is null.
			dirtyFlags = 2;
		}
		requestRebind();
	}
	@Override
	public final boolean onFieldChange(int localFieldId, Object data, int index) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}
}
