/*
 * Binds an avatar, an icon view and two text views from string variables. setTitle stores
 * statusText, which the icon view shows through TextBinder.bindText. setSubtitle stores
 * subtitleText, shown on the title view, and setDescription stores descriptionText, shown on the
 * subtitle view. The avatar loads from nameText. Each setter ORs its bit and requests a rebind,
 * and executeBindings takes and clears the bits under the lock and updates only the views whose
 * mask matches.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.CustomShapeableImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProfileCardBinding2 extends BaseHeaderBinding {
	// The bound variables that the setters and executeBindings use under these names.
	public String descriptionText;
	public String nameText;
	public String statusText;
	public String subtitleText;
	/**
	 * Bits are 0x1 description, 0x2 statusText, 0x4 nameText, 0x8 subtitle and 0x10 full rebind.
	 * Every mask below pairs one of these with 0x10.
	 */
	public long dirtyFlags = -1;
	public ProfileCardBinding2(View rootView) {
		// Looks up the layout's views once and hands them to the constructor below.
		this(rootView, ViewDataBinding.mapBindings(null, rootView, 5, null, null));
	}
	private ProfileCardBinding2(View rootView, Object[] bindings) {
		super(rootView, (TextView) bindings[4], (TextView) bindings[3], (AppCompatImageView) bindings[2], (CustomShapeableImageView) bindings[1], null);
		this.avatarView.setTag(null);
		this.iconView.setTag(null);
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
		String descriptionText = this.descriptionText;
		String titleText = this.statusText;
		String nameText = this.nameText;
		String subtitleText = this.subtitleText;
		// Example: setTitle then setSubtitle before a pass give 0x2 | 0x8 = 0xa. 0xa & 0x12 and
		// 0xa & 0x18 are nonzero, so the icon and title views update, while 0xa & 0x14 and 0xa &
		// 0x11 are zero.
		if ((dirtyFlags & 0x14L) != 0) {
			CustomShapeableImageView avatarView = this.avatarView;
			images.ImageBindings.loadImage(avatarView, R.drawable.ic_profile_default, avatarView, nameText);
		}
		if ((dirtyFlags & 0x12L) != 0) {
			binders.TextBinder.bindText(this.iconView, titleText);
		}
		if ((dirtyFlags & 0x18L) != 0) {
			adapters.ViewBindingAdapters.setText(this.titleView, subtitleText);
			TextViewBindingAdapter.setText(this.titleView, subtitleText);
		}
		if ((dirtyFlags & 0x11L) != 0) {
			adapters.ViewBindingAdapters.setText(this.subtitleView, descriptionText);
			TextViewBindingAdapter.setText(this.subtitleView, descriptionText);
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
			// 16 is 0x10, which every mask contains.
			dirtyFlags = 16;
		}
		requestRebind();
	}
	@Override
	public final boolean onFieldChange(int localFieldId, Object data, int index) {
		return false;
	}
	@Override
	public final void setTitle(String statusText) {
		this.statusText = statusText;
		synchronized(this) {
		dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(35);
		requestRebind();
	}
	@Override
	public final void setSubtitle(String subtitleText) {
		this.subtitleText = subtitleText;
		synchronized(this) {
		dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(185);
		requestRebind();
	}
	@Override
	public final void setDescription(String descriptionText) {
		this.descriptionText = descriptionText;
		synchronized(this) {
		dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(186);
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Casts expect a String or null. Any other id returns false and changes nothing.
		if (BR.title35 == variableId) {
			setTitle((String) variable);
		} else if (BR.subtitle185 == variableId) {
			setSubtitle((String) variable);
		} else if (BR.subtitle186 == variableId) {
			setDescription((String) variable);
		} else {
			return false;
		}
		return true;
	}
}
