package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * An input field with an icon, a progress indicator, a counter view and an included toolbar
 * binding.
 */
public abstract class EditProfileBindingBase extends ViewDataBinding {

    public final AppCompatEditText inputText;

    public final AppCompatImageView iconView;

    public final CircularProgressIndicator progressIndicator;

    public final EditProfileToolbarBinding toolbarModel;

    public final AppCompatTextView countView;

    public String hintText;
    public Boolean loading;
    public Boolean enabled;
    /**
     * maxLength and counter are int, so they default to 0 rather than null.
     */
    public int maxLength;
    public int counter;

    public EditProfileBindingBase(Object _bindingComponent, View _root,
        AppCompatEditText inputText, AppCompatImageView iconView,
        CircularProgressIndicator progressIndicator, EditProfileToolbarBinding toolbarModel,
        AppCompatTextView countView) {
        // Passes 1 as the local field count.
        super(_bindingComponent, _root, 1);
        this.inputText = inputText;
        this.iconView = iconView;
        this.progressIndicator = progressIndicator;
        this.toolbarModel = toolbarModel;
        this.countView = countView;
    }

    public abstract void setEnabled(Boolean enabled);

    public abstract void setLoading(Boolean loading);

    // The nickname screen's names for the field and the toolbar.
    public AppCompatEditText getEditText() {
        return inputText;
    }

    // The nickname screen's name for the current nickname, shown as the field's hint.
    public String getNickname() {
        return hintText;
    }

    public void setNickname(String nickname) {
        this.hintText = nickname;
        inputText.setHint(nickname);
    }

    public EditProfileToolbarBinding getToolbar() {
        return toolbarModel;
    }

    /** The toolbar, as the nickname screen's view getter (NickNameFieldProvider) names it. */
    public EditProfileToolbarBinding getIncludedLayout() {
        return toolbarModel;
    }

    /** Shows or hides the check mark beside the field. */
    public void setVisible(Boolean visible) {
        iconView.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    // The typed length, under the text watcher's name.
    public int getProgressText() {
        return counter;
    }

    public void setProgressText(int length) {
        counter = length;
        requestRebind();
    }
}
