/*
 * Concrete binding for a warning dialog with a cover image, a title and a subtitle, plus a back
 * button and an OK button. Each setter stores a value, sets a dirty bit and requests a rebind.
 * executeBindings takes and clears the bits under the lock and updates only the views whose mask
 * they hit. Bit 0x1 drives the subtitle, 0x2 the title and 0x4 the cover image, while 0x8 from
 * invalidateAll refreshes all three.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import imageloading.ImageBinder;
import io.ixteto.th.BR;
import io.ixteto.th.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class WarningDialogBinding extends ItemActionBinding2 {
    // The bound variables that the setters and executeBindings use under these names.
    public CharSequence mPrimaryText;
    public CharSequence mSecondaryText;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Views without binding expressions are mapped by id to slots 4 to 11. Slots 0 to 3 hold
        // the root, the title, the cover and the subtitle, which are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.btnBack, 5);
        sViewsWithIds.put(R.id.guildLineHeader, 6);
        sViewsWithIds.put(R.id.imgWarning, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
        sViewsWithIds.put(R.id.guildLineBottomThumb, 9);
        sViewsWithIds.put(R.id.btnOk, 10);
        sViewsWithIds.put(R.id.guildLineBottom, 11);
    }

    public long mDirtyFlags = -1L;

    public WarningDialogBinding(View _root) {
        this(_root, ViewDataBinding.mapBindings(null, _root, 12, null, sViewsWithIds));
    }

    // The layout's views are mapped once and handed in here.
    private WarningDialogBinding(View _root, Object[] bindings) {
        // Hands the base the back button from slot 5, the OK button from slot 10, the cover from
        // slot 2 and the two texts from slots 1 and 3. An index whose view has another type fails
        // here with a ClassCastException.
        super(null, _root,
                (AppCompatImageButton) bindings[5],
                (MaterialButton) bindings[10],
                (ShapeableImageView) bindings[2],
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
        final Guideline guildLineBottom = ((Guideline) bindings[11]);
        final Guideline guildLineBottomThumb = ((Guideline) bindings[9]);
        final Guideline guildLineHeader = ((Guideline) bindings[6]);
        final AppCompatImageView imgWarning = ((AppCompatImageView) bindings[7]);
        final AppCompatTextView toolbar = ((AppCompatTextView) bindings[4]);
        final AppCompatTextView tvTitle = ((AppCompatTextView) bindings[8]);
        // Clears the tags used to find the bound views, then tags the root so the binding can be
        // fetched from it.
        coverImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final CharSequence secondaryText = mSecondaryText;
        final CharSequence primaryText = mPrimaryText;
        final String cover = mCover;
        // Example: setPrimaryText alone leaves 0x2. Both 0x2 & 0x9 and 0x2 & 0xc are 0, while 0x2
        // & 0xa is 0x2, so only titleView is set.
        long dirtyFlagsGroup1 = dirtyFlags & 0x9L;
        long dirtyFlagsGroup2 = dirtyFlags & 0xaL;

        if ((dirtyFlags & 0xcL) != 0L) {
            ShapeableImageView view = coverImage;
            // Loads the cover URL with the feed placeholder drawable and the black_80 colour
            // resolved from the cover view's resources; the remaining arguments go to the loader
            // unchanged.
            ImageBinder.loadStyledImage(view, cover, AppCompatResources.getDrawable(view.getContext(), R.drawable.bg_feed_placeholder), 15,
                    ViewDataBinding.getColorFromResource(coverImage, R.color.black_80), null);
        }
        if (dirtyFlagsGroup2 != 0L) {
            TextViewBindingAdapter.setText(titleView, primaryText);
        }
        if (dirtyFlagsGroup1 != 0L) {
            TextViewBindingAdapter.setText(subtitleView, secondaryText);
        }
    }

    @Override
    public final void setPrimaryText(CharSequence primaryText) {
        // The title appears only on the next executeBindings pass that requestRebind schedules,
        // not within this call.
        mPrimaryText = primaryText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        requestRebind();
    }

    @Override
    public final void setSecondaryText(CharSequence secondaryText) {
        mSecondaryText = secondaryText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(209);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the two text variables are routed here; the cover has no BR branch and is set
        // through setImageUrl.
        if (BR.description48 == variableId) {
            setPrimaryText((CharSequence) variable);
        } else if (BR.secondaryText == variableId) {
            setSecondaryText((CharSequence) variable);
        } else {
            return false;
        }
        return true;
    }

    /** The thumbnail of the video the warning is about. */
    private String mCover;

    public String getImageUrl() {
        return mCover;
    }

    public void setImageUrl(String imageUrl) {
        // Unlike the text setters, this sends no property-change notice; the cover is drawn on the
        // next pass.
        mCover = imageUrl;
        synchronized (this) {
            // Bit 0x4 limits the next pass to the cover image.
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }
}
