/*
 * Binds a single count badge, showing the CountState's count as text and picking the text colour
 * by whether the state is dimmed. The constructor maps the one view, tags the root with this
 * binding and requests a full rebind. executeBindings then reads the state and writes both
 * properties.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import io.ixteto.th.R;
import calendar.model.CountState;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class BadgeCountBinding extends BaseBadgeCountBinding {
	/**
	 * Starts at -1, with every bit set, so the binding reports pending work until its first pass.
	 * invalidateAll then replaces it with 0x2.
	 */
	public long dirtyFlags = -1L;

	public BadgeCountBinding(View root) {
		super((Object) null, root, ((TextView) ViewDataBinding.mapBindings(null, root, 1, null, null)[0]));
		countText.setTag(null);

		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// The flags are copied and cleared under the lock, so a change flagged while the pass runs
		// stays set for the next pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		int countValue = 0;
		int textColor = 0;
		java.lang.String countString = null;
		int countStateCount;
		boolean countStateDimmed;

		CountState countState = this.viewModel;

		// Mask 0x3 covers bit 0x1 and the full-rebind bit 0x2, so invalidateAll alone reaches this
		// block. A null state gives count 0 and undimmed, which shows the text "0" in
		// text_color_11.
		if ((dirtyFlags & 0x3L) != 0) {

			countStateCount = (countState) != null ? countState.getCount() : 0;
			countStateDimmed = (countState) != null ? countState.getDimmed() : false;
			if ((dirtyFlags & 0x3L) != 0) {
				if (countStateDimmed) {
					dirtyFlags |= 0x8L;
				} else {
					dirtyFlags |= 0x4L;
				}
			}


			textColor = ViewDataBinding.getColorFromResource(countText, (countStateDimmed) ? (R.color.text_color_11_20) : (R.color.text_color_11));


			countValue = countStateCount;
			countString = Integer.toString(countValue);
		}
		// batch finished
		if ((dirtyFlags & 0x3L) != 0) {

			TextViewBindingAdapter.setText(countText, countString);

			countText.setTextColor(textColor);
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
		// Every variable id is reported as handled, but nothing is stored, so viewModel changes
		// only through the base class.
		return true;
	}
}
