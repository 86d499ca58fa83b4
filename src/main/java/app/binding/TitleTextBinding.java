/*
 * Binds a layout whose root is itself the text view, showing the inherited mText string.
 * setLabelText stores the string, sets bit 0x1 and requests a rebind. executeBindings takes and
 * clears the bits under the lock and sets the text when 0x1 or the full bit 0x2 is set.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TitleTextBinding extends BaseTextBinding {
	public long dirtyFlags = -1;
	public final AppCompatTextView titleView;
	public TitleTextBinding(View rootView) {
		// Looks up the layout's views once and hands them to the constructor below.
		this(rootView, ViewDataBinding.mapBindings(null, rootView, 1, null, null));
	}
	private TitleTextBinding(View rootView, Object[] bindings) {
		super(0, rootView, null);
		// With one binding slot, index 0 is the root, so titleView and the root are the same view.
		this.titleView = (AppCompatTextView) bindings[0];
		this.titleView.setTag(null);
		rootView.setTag(R.id.dataBinding, this);
		invalidateAll();
	}
	/** The label the section-header rows set (the layout's text variable). */
	public String getLabelText() {
		return this.mText;
	}

	public void setLabelText(String labelText) {
		this.mText = labelText;
		synchronized(this) {
			dirtyFlags |= 0x1;
		}
		// No property-change notification is sent; only the view refreshes.
		requestRebind();
	}

	@Override
	public final void executeBindings()  {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String labelText = this.mText;
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.titleView, labelText);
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

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Accepts any id without storing it, so the text changes only through setLabelText.
		return true;
	}
}
