/*
 * Binds a login screen that includes a shared toolbar layout. mapBindings fills 31 slots: slot 0
 * is the root, slot 1 is a button without an id, slot 2 is the included toolbar's binding, and
 * slots 3 to 30 are the views in viewIdIndex. The only view this class writes is submitButton,
 * whose enabled state follows submitButtonVisibility. Dirty bit 1 records a toolbar change and bit
 * 4 a full invalidation. executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner
 * also reach the toolbar binding, so the two refresh together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.login.widget.LoginButton;

import adapters.ViewBindingAdapters;

import io.ixteto.th.R;

public final class LoginBinding extends LoginBaseBinding {
    // The base's views under the names this binding reads them by.
    public final AppCompatButton submitButton;
    // The bound variables that the setters and executeBindings use under these names.
    public Boolean submitButtonVisibility;

    public static final IncludedLayouts includedLayouts = new IncludedLayouts(31);
    public static final SparseIntArray viewIdIndex;

    static {
        // Records that the root, slot 0, includes toolbar_common and that its binding goes in slot
        // 2.
        includedLayouts.setIncludes(0, new String[]{"toolbar_common"}, new int[]{2}, new int[]{R.layout.toolbar_common});
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.guidelineTitle, 3);
        viewIdIndex.put(R.id.tvTittle, 4);
        viewIdIndex.put(R.id.tvSubTitle, 5);
        viewIdIndex.put(R.id.tvLoginGoogle, 6);
        viewIdIndex.put(R.id.tvLoginGoogleText, 7);
        viewIdIndex.put(R.id.tvLoginKaKao, 8);
        viewIdIndex.put(R.id.tvLoginKaKaoText, 9);
        viewIdIndex.put(R.id.tvLoginFacebook, 10);
        viewIdIndex.put(R.id.btnLoginFacebook, 11);
        viewIdIndex.put(R.id.tvLoginFacebookText, 12);
        viewIdIndex.put(R.id.tvLoginApple, 13);
        viewIdIndex.put(R.id.tvLoginAppleText, 14);
        viewIdIndex.put(R.id.tvLoginLINE, 15);
        viewIdIndex.put(R.id.tvLoginLINEText, 16);
        viewIdIndex.put(R.id.rdApple, 17);
        viewIdIndex.put(R.id.rdGoogle, 18);
        viewIdIndex.put(R.id.rdKakao, 19);
        viewIdIndex.put(R.id.rdFacebook, 20);
        viewIdIndex.put(R.id.rdLine, 21);
        viewIdIndex.put(R.id.groupGoogle, 22);
        viewIdIndex.put(R.id.groupApple, 23);
        viewIdIndex.put(R.id.groupFacebook, 24);
        viewIdIndex.put(R.id.groupKaKao, 25);
        viewIdIndex.put(R.id.groupLINE, 26);
        viewIdIndex.put(R.id.flowLoginButton, 27);
        viewIdIndex.put(R.id.flowLoginButtonText, 28);
        viewIdIndex.put(R.id.flowRadioButton, 29);
        viewIdIndex.put(R.id.tvSelectMethod, 30);
    }

    public long dirtyFlags = -1L;

    public LoginBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 31, includedLayouts, viewIdIndex));
    }

    private LoginBinding(View root, Object[] os) {
        super(null, root, (LoginButton) os[11], (AppCompatButton) os[1], (Group) os[24], (Group) os[25], (Group) os[26], (AppCompatRadioButton) os[17],
                (AppCompatRadioButton) os[20], (AppCompatRadioButton) os[18], (AppCompatRadioButton) os[19], (AppCompatRadioButton) os[21],
                (ToolbarTitleBinding) os[2], (AppCompatTextView) os[13], (AppCompatTextView) os[10], (AppCompatTextView) os[6], (AppCompatTextView) os[8],
                (AppCompatTextView) os[15], (AppCompatTextView) os[30], (AppCompatTextView) os[5]);
        // submitButton is just another name for the base's continueButton field, so both refer to
        // the same view.
        this.submitButton = continueButton;
        Flow loginButtonFlow = (Flow) os[27];
        Flow loginButtonTextFlow = (Flow) os[28];
        Flow radioButtonFlow = (Flow) os[29];
        Group appleGroup = (Group) os[23];
        Group googleGroup = (Group) os[22];
        Guideline titleGuideline = (Guideline) os[3];
        AppCompatTextView appleLoginText = (AppCompatTextView) os[14];
        AppCompatTextView facebookLoginText = (AppCompatTextView) os[12];
        AppCompatTextView googleLoginText = (AppCompatTextView) os[7];
        AppCompatTextView kakaoLoginText = (AppCompatTextView) os[9];
        AppCompatTextView lineLoginText = (AppCompatTextView) os[16];
        AppCompatTextView titleText = (AppCompatTextView) os[4];

        ((ConstraintLayout) os[0]).setTag(null);

        AppCompatButton emailLoginButton = (AppCompatButton) os[1];
        emailLoginButton.setTag(null);

        root.setTag(R.id.dataBinding, this);

        ToolbarTitleBinding toolbarTitleBinding = toolbarBinding;
        // The included binding is registered as a child only if mapBindings produced one.
        if (toolbarTitleBinding != null) {
            setContainedBinding(toolbarTitleBinding);
        }

        // Sets bit 4 and invalidates the toolbar too, so the first pass binds both.
        invalidateAll();
    }

@Override
    public final void executeBindings() {

        long dirtyFlag;
        // The bits are taken and cleared under the lock, so a setter that runs during this pass
        // marks a fresh bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlag = dirtyFlags;
            dirtyFlags = 0;
        }

        Boolean submitButtonVisibility = this.submitButtonVisibility;

        boolean visibilityFlag = false;
        // Masking twice gives the same result as dirtyFlag & 6, which keeps bit 2 or the
        // invalidation bit 4. After construction the flags are 4, the check is 4, and the button
        // is bound.
        long visibilityCheck = dirtyFlag & (dirtyFlag & 6L);

        if (visibilityCheck != 0) {
            // safeUnbox turns a null Boolean into false, so an unset value disables the button
            // rather than throwing.
            visibilityFlag = ViewDataBinding.safeUnbox(submitButtonVisibility);
        }

        if (visibilityCheck != 0) {
            ViewBindingAdapters.setEnabled(submitButton, visibilityFlag);
        }
        // Runs on every pass, whatever the dirty bits, so the toolbar's pending changes are
        // flushed here as well.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object boundObj, int fieldId) {

        switch (index) {
            // Slot 0 is the observed toolbar binding. Only its fieldId 0 change sets bit 1, which
            // the button check ignores, so such a change reaches the screen only through
            // executeBindingsOn.
            case 0: {
                ToolbarTitleBinding obj = (ToolbarTitleBinding) boundObj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags = dirtyFlags | 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so its LiveData bindings follow the same
        // lifecycle.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing anything. This class has no setter that stores
        // submitButtonVisibility; it is written through the public field.
        return true;
    }
}
