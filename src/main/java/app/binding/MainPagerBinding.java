/*
 * Holds the main pager layout's root frame and ViewPager2 for a layout that binds no variables. It
 * is built from views passed in directly, so unlike the other bindings here its constructor
 * neither tags the root nor calls invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import io.ixteto.th.R;

public final class MainPagerBinding extends BaseMainPagerBinding {
	public static final SparseIntArray viewIndices;

	static {
		viewIndices = new SparseIntArray();
		viewIndices.put(R.id.vpMain, 1);
	}


	/**
	 * Starts at 0, so hasPendingBindings stays false until invalidateAll sets it to 1.
	 */
	public long dirtyFlags;

	public MainPagerBinding(Object obj, View root, FrameLayout layout, ViewPager2 pager) {
		super(obj, root, layout, pager);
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
			if (this.dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int i, Object obj, int i2) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}
}
