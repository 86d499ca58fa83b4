/*
 * Binds the bottom navigation bar, a layout with several roots and no variables. The constructor
 * maps ten views across the roots and gives the base its views. It sets string tags on the camera
 * button and four tabs, and null on the root and second tab. It then records this binding on each
 * root and requests a rebind. executeBindings only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class NavBarBinding extends BaseNavBarBinding {
	public static final SparseIntArray viewIndices;

	static {
		viewIndices = new SparseIntArray();
		viewIndices.put(R.id.ivProfileNotice, 7);
		viewIndices.put(R.id.ivMenuProfile, 8);
		viewIndices.put(R.id.textTobeCeleb, 9);
	}


	public long dirtyFlags = -1L;

	public NavBarBinding(View[] roots) {
		this(roots, ViewDataBinding.mapBindings(null, roots, 10, null, viewIndices));
	}

	private NavBarBinding(View[] roots, Object[] bindings) {
		// Slots 7 and 9, ivProfileNotice and textTobeCeleb, go to the base. Slot 8, ivMenuProfile,
		// is mapped but not passed.
		super((Object) null, roots[0], (View) bindings[0], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[7], (FrameLayout) bindings[6], (AppCompatTextView) bindings[9]);
		navigationRoot.setTag(null);
		// These string tags are set after mapping and remain on the views for other code to read.
		// The root and secondTab get null instead.
		cameraButton.setTag("camera");
		benefitsTab.setTag("benefits");
		homeTab.setTag("home");
		searchTab.setTag("search");
		secondTab.setTag(null);
		profileTab.setTag("profile");

		setRootTag(roots);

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
			dirtyFlags = 0x1L;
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
