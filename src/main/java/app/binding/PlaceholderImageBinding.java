/*
 * Binds an image view inside a ConstraintLayout with a guideline, passing the inherited
 * contentDescription and the bg_feed_placeholder drawable to TextBinder.bindImage. executeBindings
 * takes and clears dirtyFlags under the lock and makes that call when bit 0x2 or the full bit 0x4
 * is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class PlaceholderImageBinding extends IconBaseBinding {
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		// The guideline is found by id into index 2. Index 0 is the root and index 1 is the icon
		// view.
		viewIdMap.put(R.id.guideline, 2);
	}
	public long dirtyFlags = -1;
	public PlaceholderImageBinding(View rootView) {
		// Looks up the layout's views once and hands them to the constructor below.
		this(rootView, ViewDataBinding.mapBindings(null, rootView, 3, null, viewIdMap));
	}
	private PlaceholderImageBinding(View rootView, Object[] bindings) {
		super(null, rootView, (AppCompatImageView) bindings[1]);
		final Guideline guideline = (Guideline) bindings[2];
		this.iconView.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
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
		String contentDescription = this.contentDescription;
		if ((dirtyFlags & 0x6L) != 0) {
			AppCompatImageView iconView = this.iconView;
			// The drawable is resolved from the icon's context on each matching pass.
			binders.TextBinder.bindImage(iconView, contentDescription, androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), R.drawable.bg_feed_placeholder));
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
			// 4 lies in the 0x6 mask, so the first pass after construction always binds the image.
			dirtyFlags = 4;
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
