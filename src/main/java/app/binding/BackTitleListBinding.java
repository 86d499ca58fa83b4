/*
 * Binds a layout of a back button, a title text and a results list to a query string and a list
 * adapter. Setters store a value, OR its bit into dirtyFlags and request a rebind. executeBindings
 * later takes and clears the bits under the lock and updates only the views whose mask matches.
 * The constructor's call to invalidateAll makes the first pass fill every view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class BackTitleListBinding extends SearchResultsBaseBinding {
	/**
	 * Sends the view with id btnBack to index 3 of the array that mapBindings fills, and the
	 * constructor casts that slot to the back button.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		viewIdMap.put(R.id.btnBack, 3);
	}
	/**
	 * Bit 0x1 marks the query, 0x4 a full rebind, and 0x2 is read together with the adapter. The
	 * starting -1 has every bit set until invalidateAll replaces it with 4.
	 */
	public long dirtyFlags = -1;
	public final TextView titleView;
	public BackTitleListBinding(View rootView) {
		// Looks up the layout's views once and hands them to the constructor below.
		this(rootView, ViewDataBinding.mapBindings(null, rootView, 4, null, viewIdMap));
	}
	private BackTitleListBinding(View rootView, Object[] bindings) {
		super(null, rootView, (AppCompatImageButton) bindings[3], (RecyclerView) bindings[2]);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.titleView = (TextView) bindings[1];
		this.titleView.setTag(null);
		this.resultsList.setTag(null);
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
		String title = query;
		androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.resultsAdapter;
		// 0x5 is the query bit 0x1 or the full bit 0x4. After only setQuery the flags are 0x1, so
		// the title is set and the 0x6 test below skips the adapter.
		if ((dirtyFlags & 0x5L) != 0) {
			TextViewBindingAdapter.setText(this.titleView, title);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			this.resultsList.setAdapter(adapter);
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
			dirtyFlags = 4;
		}
		requestRebind();
	}
	@Override
	public final boolean onFieldChange(int localFieldId, Object data, int index) {
		return false;
	}
	@Override
	public final void setQuery(String query) {
		this.query = query;
		synchronized(this) {
		dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(259);
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		if (BR.title259 == variableId) {
			setQuery((String) variable);
		} else {
			return false;
		}
		return true;
	}
}
