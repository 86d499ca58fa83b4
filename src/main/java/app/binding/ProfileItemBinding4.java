/*
 * Binds a profile list row: avatar image, name, nickname and a delete button. The profile comes
 * from a base-class field read at bind time. executeBindings takes and clears the dirty bits,
 * works out the name's visibility, and writes all four views together when bit 0x1 or the
 * full-invalidation bit 0x2 is set. Bits 0x4 through 0x20 are added only inside the bind pass to
 * record which branch a derived value took.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.ixteto.core.data.model.Profile;
import io.ixteto.th.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProfileItemBinding4 extends ProfileAvatarBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.text_title, 4);
        viewIdMap.put(R.id.text_title_sub_title, 5);
        viewIdMap.put(R.id.layout_delete_content, 6);
        viewIdMap.put(R.id.btn_delete, 7);
    }

    public final TextView tvName;
    public final TextView tvNickname;
    public long pendingFlags;

    public ProfileItemBinding4(View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 8, null, viewIdMap));
    }

    private ProfileItemBinding4(View rootView, Object[] constraintLayout) {
        // Slot 7 is the delete button and slot 1 the avatar; the name and nickname views in slots
        // 3 and 2 are kept as fields of this class.
        super(null, rootView, ((MaterialButton) constraintLayout[7]), ((ImageView) constraintLayout[1]));
        pendingFlags = -1;
        avatar.setTag(null);
        ((ConstraintLayout) constraintLayout[0]).setTag(null);
        tvNickname = (TextView) constraintLayout[2];
        tvNickname.setTag(null);
        tvName = (TextView) constraintLayout[3];
        tvName.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone satisfies the 0x3 mask, so the first bind fills every view even before
            // any profile is stored.
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        Profile profile = this.mProfile;
        java.lang.String profileNicknameAndroidTextStringNull = null;
        java.lang.String profileName = null;
        int tvNameAndroidVisibilityBooleanBooleanDatabindingAndroidStringTrueBooleanFalse = 0;
        boolean tvNameAndroidTextStringEmptyBooleanDatabindingAndroidStringFalseProfileName = false;
        java.lang.String profileThumbnailUrl = null;
        boolean profileNameNull = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null profile leaves the thumbnail, nickname and name null, so the avatar load
            // receives null and both texts are set from null.
            if (profile != null) {
                profileThumbnailUrl = profile.getThumbnailUrl();
                profileNicknameAndroidTextStringNull = profile.getNickname();
                profileName = profile.getName();
            }
            // The null test decides whether the emptiness check below runs: bit 0x20 marks a null
            // name and 0x10 a present one.
            profileNameNull = (profileName) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (profileNameNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Reached only for a non-null name; for example an empty string gives true and hides
            // the view, while "abc" gives false and shows it.
            tvNameAndroidTextStringEmptyBooleanDatabindingAndroidStringFalseProfileName = profileName == null || profileName.length() == 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the name is hidden when it is missing or empty
            boolean hideName = profileNameNull ? true : tvNameAndroidTextStringEmptyBooleanDatabindingAndroidStringFalseProfileName;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hideName ? 0x8L : 0x4L;
            }
            // 8 and 0 are the View.GONE and View.VISIBLE values, so a hidden name takes no space
            // in the row.
            tvNameAndroidVisibilityBooleanBooleanDatabindingAndroidStringTrueBooleanFalse = hideName ? 0x8 : 0x0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four writes share the 0x3 mask, so a profile change refreshes the avatar, both
            // texts and the visibility in one pass.
            imagebinding.ImageBindingAdapters.loadImage(avatar, profileThumbnailUrl);
            TextViewBindingAdapter.setText(tvNickname, profileNicknameAndroidTextStringNull);
            TextViewBindingAdapter.setText(tvName, profileName);
            tvName.setVisibility(tvNameAndroidVisibilityBooleanBooleanDatabindingAndroidStringTrueBooleanFalse);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
