package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a card holding a tab layout and a view pager; there are no variables, so a rebind does
 * nothing.
 */
public final class TabsBinding extends BaseTabsBinding {
	public static final SparseIntArray viewIndices;

	static {
		viewIndices = new SparseIntArray();
		viewIndices.put(R.ViewId.tab_layout, 1);
		viewIndices.put(R.ViewId.viewPager, 2);
	}


	public long dirtyFlags = -1L;

	public TabsBinding(View root) {
		// Size 3 holds the card at 0, the tabs at 1 and the pager at 2.
		this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIndices));
	}

	private TabsBinding(View root, Object[] bindings) {
		super((Object) null, root, (MaterialCardView) bindings[0], (TabLayout) bindings[1], (ViewPager2) bindings[2]);
		cardView.setTag(null);

		root.setTag(R.ViewId.dataBinding, this);
		j();
	}

	@Override
	public void b() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}

	@Override
	public boolean h() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void j() {
		synchronized (this) {
			dirtyFlags = 0x2L;
		}
		p();
	}

	@Override
	public boolean n(int localFieldId, int index, Object obj) {
		return false;
	}
}
