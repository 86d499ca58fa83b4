/*
 * Holds a card that contains a TabLayout and a ViewPager2, for a layout that binds no variables.
 * The constructor maps three views, passes all of them to the base, clears the card's tag, tags
 * the root with this binding and requests a rebind. executeBindings only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class TabsBinding extends BaseTabsBinding {
	public static final SparseIntArray viewIndices;

	static {
		viewIndices = new SparseIntArray();
		viewIndices.put(R.id.tab_layout, 1);
		viewIndices.put(R.id.viewPager, 2);
	}


	public long dirtyFlags = -1L;

	public TabsBinding(View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIndices));
	}

	private TabsBinding(View root, Object[] bindings) {
		// Slot 0 is the root, here the MaterialCardView, followed by tab_layout and viewPager as
		// viewIndices maps them.
		super((Object) null, root, (MaterialCardView) bindings[0], (TabLayout) bindings[1], (ViewPager2) bindings[2]);
		cardView.setTag(null);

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
			// Any nonzero value marks the binding pending. 0x2 here acts as 0x1 does in the
			// sibling bindings, because executeBindings checks no bits.
			dirtyFlags = 0x2L;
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
