/*
 * Binds the comment actions row, showing or hiding its root layout by the showShimmer flag. The
 * constructor maps seven views through viewIndices, hands two text views to the base, tags the
 * root and requests a full rebind. setShowShimmer, also reached through setVariable, stores the
 * value, marks bit 0x1 and requests a rebind. executeBindings then reads and clears the flags
 * under the lock and applies the visibility. setChecked only stores its value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public final class CommentActionsBinding2 extends BaseCommentActionsBinding {
	// The bound variables that the setters and executeBindings use under these names.
	public Boolean showShimmer;
	/**
	 * Maps view ids to slots in the array that mapBindings returns. Slot 0 is the root layout, so
	 * the ids take slots 1 to 6 and the array size passed is 7.
	 */
	public static final SparseIntArray viewIndices;

	static {
		viewIndices = new SparseIntArray();
		viewIndices.put(R.id.rootLayout, 1);
		viewIndices.put(R.id.tvLike, 2);
		viewIndices.put(R.id.tvLike1, 3);
		viewIndices.put(R.id.tvReply, 4);
		viewIndices.put(R.id.ivShare, 5);
		viewIndices.put(R.id.ivMore, 6);
	}

	public final FrameLayout rootLayout;

	public long dirtyFlags = -1L;

	public CommentActionsBinding2(View root) {
		this(root, ViewDataBinding.mapBindings(null, root, 7, null, viewIndices));
	}

	private CommentActionsBinding2(View root, Object[] bindings) {
		// Slots 2 and 4 are tvLike and tvReply, as viewIndices maps them. Apart from the root in
		// slot 0, the other mapped views are not stored by this class.
		super((Object) null, root, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4]);
		this.rootLayout = (FrameLayout) bindings[0];
		this.rootLayout.setTag(null);

		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		int shimmerRootLayoutAndroidVisibilityGONEShimmerRootLayoutAndroidVisibilityVISIBLE = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		Boolean showShimmer = this.showShimmer;
		boolean showShimmerJavaLangBooleanBooleanUnboxShowShimmer = false;

		// Both the variable bit 0x1 and the invalidateAll bit 0x2 lead here. safeUnbox turns a
		// null showShimmer into false, so null gives GONE and true gives VISIBLE.
		if ((dirtyFlags & 0x3L) != 0) {

			showShimmerJavaLangBooleanBooleanUnboxShowShimmer = ViewDataBinding.safeUnbox(showShimmer);
			if ((dirtyFlags & 0x3L) != 0) {
				if (showShimmerJavaLangBooleanBooleanUnboxShowShimmer) {
					dirtyFlags |= 0x8L;
				} else {
					dirtyFlags |= 0x4L;
				}
			}


			shimmerRootLayoutAndroidVisibilityGONEShimmerRootLayoutAndroidVisibilityVISIBLE = (showShimmerJavaLangBooleanBooleanUnboxShowShimmer) ? View.VISIBLE : View.GONE;
		}
		// batch finished
		if ((dirtyFlags & 0x3L) != 0) {


			this.rootLayout.setVisibility(shimmerRootLayoutAndroidVisibilityGONEShimmerRootLayoutAndroidVisibilityVISIBLE);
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
	public void setShowShimmer(Boolean ShowShimmer) {
		this.showShimmer = ShowShimmer;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		// Observers are told the property changed before the rebind is queued, so listeners see
		// the new value even if the views update later.
		notifyPropertyChanged(240);
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only the enabled240 id is accepted. Any other id returns false, telling the caller the
		// variable does not belong to this layout.
		if (BR.enabled240 == variableId) {
			setShowShimmer((Boolean) variable);
		} else {
			return false;
		}
		return true;
	}

    // Variables that the base declares for another layout's binding and this layout binds to no
    // view: each setter only keeps its value, as generated code does for an unused variable.
    private Boolean mCheckedValue;

    @Override
    public void setChecked(Boolean checked) {
        this.mCheckedValue = checked;
    }
}
