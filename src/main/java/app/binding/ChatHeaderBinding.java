/*
 * Binds a header layout of a toolbar, a back button, two text views, a search box and a suggestion
 * list, where the only value pushed into a view is the suggestion adapter. invalidateAll sets bit
 * 0x2. executeBindings takes and clears the flags under the lock and sets the adapter whenever 0x1
 * or 0x2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import io.ixteto.th.R;
import io.ixteto.util.customview.searchbox.SearchBoxView;
import androidx.databinding.ViewDataBinding;

public final class ChatHeaderBinding extends SearchBoxBaseBinding {
	/**
	 * Views found by id fill these indices: toolbar 2, back button 3, name text 4, chat text 5 and
	 * search box 6. Index 0 is the root and index 1 is the suggestion list.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		viewIdMap.put(R.id.toolbar, 2);
		viewIdMap.put(R.id.btn_back, 3);
		viewIdMap.put(R.id.tv_name, 4);
		viewIdMap.put(R.id.tv_chat, 5);
		viewIdMap.put(R.id.search_box, 6);
	}
	public long dirtyFlags = -1;
	public ChatHeaderBinding(View rootView) {
		// Looks up the layout's views once and hands them to the constructor below.
		this(rootView, ViewDataBinding.mapBindings(null, rootView, 7, null, viewIdMap));
	}
	private ChatHeaderBinding(View rootView, Object[] bindings) {
		super(null, rootView, (AppCompatImageButton) bindings[3], (RecyclerView) bindings[1], (SearchBoxView) bindings[6], (TextView) bindings[5]);
		final Toolbar androidxAppcompatWidgetToolbar = (Toolbar) bindings[2];
		final TextView textView = (TextView) bindings[4];
		((LinearLayoutCompat) bindings[0]).setTag(null);
		this.suggestionList.setTag(null);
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
		androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.suggestionAdapter;
		if ((dirtyFlags & 0x3L) != 0) {
			this.suggestionList.setAdapter(adapter);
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
			dirtyFlags = 2;
		}
		requestRebind();
	}
	@Override
	public final boolean onFieldChange(int localFieldId, Object data, int index) {
		return false;
	}

	/**
	 * Answers true for every id, but stores nothing and sets no bit.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}
}
