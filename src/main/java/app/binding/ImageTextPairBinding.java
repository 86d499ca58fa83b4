/*
 * Fills an avatar image and two text views from three string variables. Each setter stores its
 * string, ORs its bit into dirtyFlags, notifies its property id and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * mask they hit. setVariable routes the three variable ids to those setters.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ImageTextPairBinding extends BaseItemBinding {
	// The bound variables that the setters and executeBindings use under these names.
	public String descriptionText;
	public String subtitleText;
	public String titleText;
	/**
	 * Bits are 0x1 subtitle, 0x2 thumbnail URL held in titleText, 0x4 description and 0x8 full
	 * rebind, so each view mask pairs one setter bit with 0x8.
	 */
	public long dirtyFlags = -1;
	public ImageTextPairBinding(View rootView) {
		// Looks up the layout's views once and hands them to the constructor below.
		this(rootView, ViewDataBinding.mapBindings(null, rootView, 4, null, null));
	}
	private ImageTextPairBinding(View rootView, Object[] bindings) {
		super(null, rootView, (CustomShapeableImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
		this.avatarView.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.titleView.setTag(null);
		this.subtitleView.setTag(null);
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
		String subtitleText = this.subtitleText;
		String titleText = this.titleText;
		String descriptionText = this.descriptionText;
		// The avatar image is loaded from titleText, which setThumbnailUrl assigns.
		if ((dirtyFlags & 0xaL) != 0) {
			// Example: after only setThumbnailUrl the flags are 0x2. 0x2 & 0xa is nonzero, so the
			// avatar loads, while 0x2 & 0xc and 0x2 & 0x9 are zero.
			CustomShapeableImageView avatarView = this.avatarView;
			images.ImageBindings.loadImage(avatarView, R.drawable.ic_profile_none, avatarView, titleText);
		}
		// setDescription sets 0x4, so the title text is refreshed on it or on a full rebind.
		if ((dirtyFlags & 0xcL) != 0) {
			adapters.ViewBindingAdapters.setText(this.titleView, descriptionText);
			TextViewBindingAdapter.setText(this.titleView, descriptionText);
		}
		// 0x9 is the subtitle bit 0x1 or the full bit 0x8.
		if ((dirtyFlags & 0x9L) != 0) {
			TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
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
			// Assigning 8 replaces any pending bits. Since 8 is in every mask, the next pass
			// redraws all three views.
			dirtyFlags = 8;
		}
		requestRebind();
	}
	@Override
	public final boolean onFieldChange(int localFieldId, Object data, int index) {
		return false;
	}
	@Override
	public final void setDescription(String descriptionText) {
		this.descriptionText = descriptionText;
		synchronized(this) {
		dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(8);
		requestRebind();
	}
	@Override
	public final void setThumbnailUrl(String titleText) {
		this.titleText = titleText;
		synchronized(this) {
		dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(281);
		requestRebind();
	}
	@Override
	public final void setSubtitle(String subtitleText) {
		this.subtitleText = subtitleText;
		synchronized(this) {
		dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(186);
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Each cast expects a String or null, and any other type throws ClassCastException. An
		// unknown id returns false.
		if (BR.bio8 == variableId) {
			setDescription((String) variable);
		} else if (BR.subtitle186 == variableId) {
			setSubtitle((String) variable);
		} else if (BR.thumbnailUrl == variableId) {
			setThumbnailUrl((String) variable);
		} else {
			return false;
		}
		return true;
	}
}
