/*
 * Binds a benefits screen whose root is a MotionLayout. The constructor maps 19 view slots, hands
 * the typed views to MainContentBinding and attaches four included button bindings as children.
 * invalidateAll then sets bit 16 and requests a rebind, and executeBindings gives each button its
 * icon and label and then runs the four children on every pass. A change reported for local fields
 * 0 to 3 sets bit 1, 2, 4 or 8, which keeps hasPendingBindings true until the next pass clears the
 * flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;

import io.ixteto.th.R;
import io.ixteto.ui.customview.BottomNavigationView;
import androidx.appcompat.content.res.AppCompatResources;

public final class BenefitsBinding2 extends MainContentBinding {
    
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;

    /**
     * A bit set of pending work that is read and reset under the binding's lock. Bit 16 means the
     * fixed icons and labels must be applied, and bits 1, 2, 4 and 8 record a change in one of the
     * four observed local fields.
     */
    public long mDirtyFlags;

    public BenefitsBinding2(View v) {
        // mapBindings walks the view tree and returns 19 entries: slot 0 is the root, 1 is the
        // layout holding the includes, 2 to 5 are the included button bindings and 6 to 18 are the
        // views listed in sViewsWithIds.
        this(v, ViewDataBinding.mapBindings(null, v, 19, INCLUDES, sViewsWithIds));
    }

    private BenefitsBinding2(View v, Object[] objArr) {
        super(null, v, (ConstraintLayout) objArr[9], (BottomNavigationView) objArr[18], (DrawableLabelBinding) objArr[2], (DrawableLabelBinding) objArr[5], (DrawableLabelBinding) objArr[3], (DrawableLabelBinding) objArr[4], (MotionLayout) objArr[0], (RecyclerView) objArr[17], (SwipeRefreshLayout) objArr[16], (MaterialTextView) objArr[11], (AppCompatTextView) objArr[8]);
        mDirtyFlags = -1;

        // Type checks of the child views that have no binding expressions
        final View view = (View) objArr[13];
        final View view2 = (View) objArr[14];
        final View view3 = (View) objArr[15];
        final AppCompatImageView appCompatImageView = (AppCompatImageView) objArr[10];
        final AppCompatImageView appCompatImageView2 = (AppCompatImageView) objArr[12];
        final LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) objArr[6];
        final AppCompatTextView appCompatTextView = (AppCompatTextView) objArr[7];

        // Each included binding becomes a child of this one, so a rebind it requests is forwarded
        // to this binding; the null checks skip any slot the layout did not fill.
        final DrawableLabelBinding drawableLabelBinding = this.navItemOne;
        if (drawableLabelBinding != null) {
            setContainedBinding(drawableLabelBinding);
        }
        final DrawableLabelBinding drawableLabelBinding2 = this.navItemTwo;
        if (drawableLabelBinding2 != null) {
            setContainedBinding(drawableLabelBinding2);
        }
        final DrawableLabelBinding drawableLabelBinding3 = this.navItemThree;
        if (drawableLabelBinding3 != null) {
            setContainedBinding(drawableLabelBinding3);
        }
        final DrawableLabelBinding drawableLabelBinding4 = this.navItemFour;
        if (drawableLabelBinding4 != null) {
            setContainedBinding(drawableLabelBinding4);
        }
        ((ConstraintLayout) objArr[1]).setTag(null);
        this.motionLayout.setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding find it from
        // the root view.
        v.setTag(R.id.dataBinding, this);
        // This call must come after the children are read from the array, since it also
        // invalidates each of them.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        // Flags are copied and cleared inside the lock, so a change that arrives during the pass
        // sets new bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only bit 16 drives work here. After invalidateAll the value is 16, so 16 & 16 is nonzero
        // and the four icons and labels are set; a pass with only bits 1 to 8 set skips this
        // block.
        if ((j & 16) != 0) {
            this.navItemOne.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_attendance));
            this.navItemOne.setLabel(getRoot().getResources().getString(R.string.attendance_check_to_attend));
            this.navItemTwo.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_mission));
            this.navItemTwo.setLabel(getRoot().getResources().getString(R.string.mission));
            this.navItemThree.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_point));
            this.navItemThree.setLabel(getRoot().getResources().getString(R.string.point_title));
            this.navItemFour.setIcon(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_wallet));
            this.navItemFour.setLabel(getRoot().getResources().getString(R.string.my_wallet));
        }
        // The child bindings run after this binding's own writes, on every pass, whether or not
        // this binding had dirty bits.
        executeBindingsOn(this.navItemOne);
        executeBindingsOn(this.navItemThree);
        executeBindingsOn(this.navItemFour);
        executeBindingsOn(this.navItemTwo);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks in the same order as executeBindings: its own flags first, then each child,
        // returning at the first one with work pending.
        if (this.navItemOne.hasPendingBindings()) {  return true; }
        if (this.navItemThree.hasPendingBindings()) {  return true; }
        if (this.navItemFour.hasPendingBindings()) {  return true; }
        if (this.navItemTwo.hasPendingBindings()) {  return true; }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any change bits set before this call are replaced by 16.
            this.mDirtyFlags = 16L;
        }
        this.navItemOne.invalidateAll();
        this.navItemThree.invalidateAll();
        this.navItemFour.invalidateAll();
        this.navItemTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Local field ids map to bits: 0 to 1, 1 to 2, 2 to 4 and 3 to 8, and any other id returns
        // false. Only property id 0 counts, e.g. field 3 with property 0 sets bit 8 and returns
        // true, while field 3 with property 5 returns false.
        if (i != 0) {
            boolean present = true;
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return false;
                    }
                    DrawableLabelBinding drawableLabelBinding = (DrawableLabelBinding) obj;
                    if (i2 == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 8;
                        }
                    } else {
                        present = false;
                    }
                    return present;
                }
                DrawableLabelBinding drawableLabelBinding = (DrawableLabelBinding) obj;
                return onChangeThirdItem(i2);
            }
            DrawableLabelBinding drawableLabelBinding = (DrawableLabelBinding) obj;
            return onChangeSecondItem(i2);
        }
        DrawableLabelBinding drawableLabelBinding = (DrawableLabelBinding) obj;
        return onChangeFirstItem(i2);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every included binding so their observers follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.navItemOne.setLifecycleOwner(lifecycleOwner);
        this.navItemThree.setLifecycleOwner(lifecycleOwner);
        this.navItemFour.setLifecycleOwner(lifecycleOwner);
        this.navItemTwo.setLifecycleOwner(lifecycleOwner);
    }

    public final boolean onChangeFirstItem(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSecondItem(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeThirdItem(int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    static {
        String[] strArr = {"layout_benefits_button", "layout_benefits_button", "layout_benefits_button", "layout_benefits_button"};
        // IncludedLayouts is sized to the 19 slots; setIncludes says the view in slot 1 holds four
        // includes of layout_benefits_button that fill slots 2 to 5.
        INCLUDES = new IncludedLayouts(19);
        INCLUDES.setIncludes(1, strArr, new int[]{2, 3, 4, 5}, new int[]{R.layout.layout_benefits_button, R.layout.layout_benefits_button, R.layout.layout_benefits_button, R.layout.layout_benefits_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutTop, 6);
        sViewsWithIds.put(R.id.textTitle, 7);
        sViewsWithIds.put(R.id.textPoints, 8);
        sViewsWithIds.put(R.id.bannerPoint, 9);
        sViewsWithIds.put(R.id.iconFanC, 10);
        sViewsWithIds.put(R.id.textHowToGetPoint, 11);
        sViewsWithIds.put(R.id.iconNext, 12);
        sViewsWithIds.put(R.id.divider1, 13);
        sViewsWithIds.put(R.id.divider2, 14);
        sViewsWithIds.put(R.id.divider3, 15);
        sViewsWithIds.put(R.id.swipeRefresh, 16);
        sViewsWithIds.put(R.id.rcvEvent, 17);
        sViewsWithIds.put(R.id.bottomNav, 18);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
