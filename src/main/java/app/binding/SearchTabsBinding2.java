/*
 * Binds a search header with a query field, a clear button, a result list, a card view, tabs and a
 * pager. The query string becomes the field's hint and the adapter goes to the list. Two Booleans
 * drive the visibility of the clear button and the card through ViewBindingAdapters.setVisibility.
 * Setters OR a bit and request a rebind, and executeBindings takes and clears the bits under the
 * lock and applies only the matching updates.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.EditTextWithClear;
import androidx.databinding.ViewDataBinding;

public final class SearchTabsBinding2 extends SearchTabsBinding {
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		// Views found by id fill indices 5 to 8. Indices 7 and 8 go to the base as the tab layout
		// and the pager.
		viewIdMap.put(R.id.clSearchBox, 5);
		viewIdMap.put(R.id.tabLine, 6);
		viewIdMap.put(R.id.tabLayout, 7);
		viewIdMap.put(R.id.viewPager, 8);
	}
	/**
	 * Bits are 0x1 query, 0x2 adapter, 0x4 clearVisible, 0x10 tabsEnabled and 0x20 full rebind.
	 */
	public long dirtyFlags = -1;
	public SearchTabsBinding2(View rootView) {
		// Looks up the layout's views once and hands them to the constructor below.
		this(rootView, ViewDataBinding.mapBindings(null, rootView, 9, null, viewIdMap));
	}
	private SearchTabsBinding2(View rootView, Object[] bindings) {
		super(null, rootView, (EditTextWithClear) bindings[2], (AppCompatImageView) bindings[1], (RecyclerView) bindings[4], (TabLayout) bindings[7], (AppCompatTextView) bindings[3], (ViewPager2) bindings[8]);
		final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[5];
		final View tabLineView = (View) bindings[6];
		this.queryEdit.setTag(null);
		this.clearButton.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.recyclerView.setTag(null);
		this.tempCard.setTag(null);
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
		String queryHint = this.query;
		androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
		Boolean clearVisible = this.clearVisible;
		Boolean tabsEnabled = this.tabsEnabled;
		// Example: setClearVisible alone leaves 0x4, which only the 0x24 mask hits.
		// invalidateAll's 0x20 hits all four masks.
		if ((dirtyFlags & 0x21L) != 0) {
			this.queryEdit.setHint(queryHint);
		}
		if ((dirtyFlags & 0x24L) != 0) {
			adapters.ViewBindingAdapters.setVisibility(this.clearButton, clearVisible);
		}
		if ((dirtyFlags & 0x22L) != 0) {
			this.recyclerView.setAdapter(adapter);
		}
		if ((dirtyFlags & 0x30L) != 0) {
			adapters.ViewBindingAdapters.setVisibility(this.tempCard, tabsEnabled);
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
			dirtyFlags = 32;
		}
		requestRebind();
	}
	@Override
	public final boolean onFieldChange(int localFieldId, Object data, int index) {
		return false;
	}
	@Override
	public final void setClearVisible(Boolean clearVisible) {
		this.clearVisible = clearVisible;
		synchronized(this) {
		dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(223);
		requestRebind();
	}
	@Override
	public final void setQuery(String query) {
		this.query = query;
		synchronized(this) {
		dirtyFlags |= 0x1L;
		}
		// Unlike the other two setters, this one sends no property-change notification.
		requestRebind();
	}
	@Override
	public final void setTabsEnabled(Boolean tabsEnabled) {
		this.tabsEnabled = tabsEnabled;
		synchronized(this) {
		dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(239);
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only these two ids are accepted, so the query is set through setQuery. A non-Boolean
		// value throws ClassCastException.
		if (BR.clearVisible == variableId) {
			setClearVisible((Boolean) variable);
		} else if (BR.tabsEnabled == variableId) {
			setTabsEnabled((Boolean) variable);
		} else {
			return false;
		}
		return true;
	}
}
