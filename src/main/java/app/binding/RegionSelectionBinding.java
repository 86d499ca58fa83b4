/*
 * Binds a region-selection screen whose content is an included layout with its own child binding,
 * regionList. This class has no variables: executeBindings clears its bits and flushes the child.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to regionList. A
 * change on observed field 0 sets bit 1, and a full invalidation uses bit 2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

import io.ixteto.th.R;

public final class RegionSelectionBinding extends RegionSelectionBaseBinding {

	public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
	public static final SparseIntArray idToIndex;
	public long dirtyFlags;

	static {
		String[] names = { "bottom_sheet_region_selection" };
		int[] indices = { 2 };
		int[] layouts = { R.layout.bottom_sheet_region_selection };
		// Slot 1 is the parent of the include, whose binding lands in slot 2.
		includes.setIncludes(1, names, indices, layouts);
		idToIndex = new SparseIntArray();
		idToIndex.put(R.id.title, 3);
		idToIndex.put(R.id.subTitle, 4);
		idToIndex.put(R.id.buttonSelect, 5);
		idToIndex.put(R.id.buttonEnter, 6);
	}

	public RegionSelectionBinding(View root) {
		this(root,
				ViewDataBinding.mapBindings(null, root,
						7,
						includes, idToIndex));
	}

	private RegionSelectionBinding(View root, Object[] views) {
		// Slot 2 is the child binding, slot 6 buttonEnter and slot 5 buttonSelect; the title and
		// subTitle slots are looked up but not passed on.
		super(null, root, (AbstractRegionListBinding) views[2],
				(AppCompatButton) views[6],
				(MaterialButton) views[5]);
		dirtyFlags = -1;
		ViewDataBinding containedBinding = this.regionList;
		// Registers the child as part of this binding; an include that mapBindings did not find
		// leaves it null and is skipped.
		if (containedBinding != null) {
			setContainedBinding(containedBinding);
		}
		FrameLayout untaggedTemp2 = (FrameLayout) views[0];
		untaggedTemp2.setTag(null);
		CoordinatorLayout untaggedTemp3 = (CoordinatorLayout) views[1];
		untaggedTemp3.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
		return;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}
		// This binding has no views of its own to set, so a pass only flushes the child.
		executeBindingsOn(regionList);
		return;
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending if either this binding or the child has work.
		if (regionList.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2;
		}
		regionList.invalidateAll();
		requestRebind();
		return;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object unrefDbg, int otherObj) {
		boolean isInvokeCatchBody = false;
		switch (localFieldId) {
			case 0:
				// Only id 0 on field 0 sets bit 1 and returns true; other ids and other fields
				// return false.
				if (otherObj == 0) {
					synchronized (this) {
						dirtyFlags |= 1;
						isInvokeCatchBody = true;
					}
				}
				break;
			default:
				return false;
		}
		return isInvokeCatchBody;
	}

	@Override
	public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		regionList.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		return true;
	}
}
