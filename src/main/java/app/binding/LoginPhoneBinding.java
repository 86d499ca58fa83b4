/*
 * Switches a phone login screen between entering a number and entering the one-time code, and
 * colours the number's underline by whether a number is present. setOtpMode, which setSelected and
 * setVariable also reach, stores the mode, sets bit 0x2 and schedules a rebind; invalidateAll sets
 * bit 0x4. executeBindings handles two groups: mask 5 (bits 0x1 and 0x4) drives the number text
 * and underline, and mask 6 (bits 0x2 and 0x4) drives the title, description and the visibility of
 * each button and group. Each group is written only when its own mask matches, so the defaults
 * picked for a clean group are never applied.
 */
package app.binding;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import io.ixteto.th.BR;
import io.ixteto.th.R;
import io.ixteto.ui.customview.MultiStyleEditText;

import app.imageloader.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class LoginPhoneBinding extends LoginPhoneBindingBase {
    // The base's views under the names this binding reads them by.
    public final Button otpButton;
    public final Button phoneButton;
    public final Group otpGroup;
    public final Group phoneGroup;
    public final AppCompatTextView descriptionText;
    // The bound variables that the setters and executeBindings use under these names.
    public Boolean otpMode;
    public String phoneNumber;

    /**
     * Gives the untagged views slots 9 to 17 of the 18-slot array; the lower slots are filled from
     * the views' binding tags.
     */
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIdIndexes.put(R.id.tvTitle, 9);
        viewIdIndexes.put(R.id.ivBack, 10);
        viewIdIndexes.put(R.id.spaceTopInputArea, 11);
        viewIdIndexes.put(R.id.tvMCC, 12);
        viewIdIndexes.put(R.id.viewMCCUnderline, 13);
        viewIdIndexes.put(R.id.etPhoneNumber, 14);
        viewIdIndexes.put(R.id.etOTP, 15);
        viewIdIndexes.put(R.id.btnResendOTP, 16);
        viewIdIndexes.put(R.id.barrierEndInput, 17);
    }

    public LoginPhoneBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 18, null, viewIdIndexes));
    }

    private LoginPhoneBinding(View root, Object[] bindings) {
        super(null, root
            , (AppCompatTextView) bindings[16]
            , (Button) bindings[7]
            , (Button) bindings[8]
            , (MultiStyleEditText) bindings[15]
            , (MultiStyleEditText) bindings[14]
            , (Group) bindings[4]
            , (Group) bindings[3]
            , (AppCompatImageView) bindings[10]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (View) bindings[5]
            );
        this.otpButton = confirmButton;
        this.phoneButton = cancelButton;
        this.otpGroup = groupB;
        this.phoneGroup = groupA;
        this.descriptionText = footerView;
        // Clearing the tags removes the binding markers mapBindings used to find these views.
        this.otpButton.setTag(null);
        this.phoneButton.setTag(null);
        this.otpGroup.setTag(null);
        this.phoneGroup.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.phoneNumberInput.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.underlineView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String phoneNumber = this.phoneNumber;
        final Boolean otpMode = this.otpMode;
        // Bits 0x1 and 0x4, so invalidateAll's 0x4 refreshes the number group.
        long phoneNumberDirty = dirtyFlags & 5L;
        boolean notOtpMode = false;
        int underlineColor;
        if (phoneNumberDirty != 0L) {
            // TextUtils.isEmpty is true for null and the empty string, so a null number after
            // invalidateAll gets the normal underline, and any text gets the error colour.
            boolean phoneNumberIsEmpty = TextUtils.isEmpty(phoneNumber);
            if (phoneNumberDirty != 0L) {
                if (phoneNumberIsEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            underlineColor = ViewDataBinding.getColorFromResource(underlineView,
                    phoneNumberIsEmpty ? R.color.login_input_underline : R.color.login_error_color);
        } else {
            // This value is a placeholder; the underline is only written under the same mask 5
            // that skipped this branch.
            underlineColor = 0;
        }
        long otpModeDirty = dirtyFlags & 6L;
        String titleTextTitleText;
        String descriptionTextTitleText;
        if (otpModeDirty != 0L) {
            // A null mode unboxes to false and is treated as number entry.
            boolean isOtpMode = ViewDataBinding.safeUnbox(otpMode);
            if (otpModeDirty != 0L) {
                if (isOtpMode) {
                    dirtyFlags |= 0x140L;
                } else {
                    dirtyFlags |= 0xA0L;
                }
            }
            // Title and description each take one of two strings by mode. For example,
            // setOtpMode(true) leaves bit 0x2, so 0x2 & 6 = 2 passes while 0x2 & 5 = 0 skips the
            // number group, and only the OTP title and phone_certification_3 are applied.
            titleTextTitleText = titleText.getResources().getString(
                    isOtpMode ? R.string.join_auth_otp_title : R.string.join_enter_phone);
            // The number-entry views get this inverse while the OTP views get the raw Boolean.
            notOtpMode = !isOtpMode;
            Resources resources;
            int descriptionId;
            if (isOtpMode) {
                resources = descriptionText.getResources();
                descriptionId = R.string.phone_certification_3;
            } else {
                resources = descriptionText.getResources();
                descriptionId = R.string.phone_certification_2;
            }
            descriptionTextTitleText = resources.getString(descriptionId);
        } else {
            titleTextTitleText = null;
            descriptionTextTitleText = null;
        }
        if ((dirtyFlags & 6L) != 0L) {
            ViewBindingAdapters.setVisible(this.otpButton, otpMode);
            ViewBindingAdapters.setVisible(this.phoneButton, notOtpMode);
            ViewBindingAdapters.setVisible(this.otpGroup, otpMode);
            ViewBindingAdapters.setVisible(this.phoneGroup, notOtpMode);
            TextViewBindingAdapter.setText(this.titleText, titleTextTitleText);
            TextViewBindingAdapter.setText(this.descriptionText, descriptionTextTitleText);
        }
        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneNumberInput, phoneNumber);
            // A new ColorDrawable is built from the resolved colour on each pass of this group.
            this.underlineView.setBackground(new ColorDrawable(underlineColor));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 falls in both masks 5 and 6, so the next executeBindings rewrites every bound
            // view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setOtpMode(Boolean otpMode) {
        this.otpMode = otpMode;
        synchronized (this) {
            // OR keeps any pending bit, such as a queued 0x4, so a full refresh is not cut down to
            // the mode group.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the mode variable is accepted; any other id returns false.
        if (BR.otpMode == variableId) {
            setOtpMode((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    // The code was sent (PhoneVerificationCallbacks): selected is the OTP mode this layout binds.
    @Override
    public void setSelected(Boolean selected) {
        // The value is kept in the base's selected field as well, then routed through setOtpMode
        // for the flag, notification and rebind.
        this.selected = selected;
        setOtpMode(selected);
    }
}
