/*
 * Abstract base for a dialog's data binding that keeps the fourteen views a generated subclass
 * finds in the layout, together with two public values and an abstract setMessage. The getters
 * hand the same views to callers under other names.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.ixteto.ui.customview.MultiStyleEditText;

public abstract class DialogBinding3 extends ViewDataBinding {

    public String subtitleText;

    public Integer progressValue;

    public final Button confirmButton;

    public final CheckBox optionOne;

    public final CheckBox optionTwo;

    public final CheckBox optionThree;

    public final CheckBox optionFour;

    public final MultiStyleEditText messageEditor;

    public final Group optionGroup;

    public final AppCompatImageView iconStart;

    public final AppCompatImageView iconEnd;

    public final CircularProgressIndicator progressIndicator;

    public final AppCompatTextView titleText;

    public final AppCompatTextView bodyText;

    public final AppCompatTextView footerText;

    public final View dividerView;

    /**
     * Passes 0 local fields to ViewDataBinding, so no observable fields are tracked for this
     * binding.
     */
    public DialogBinding3(Object bindingComponent, View root, Button confirmButton, CheckBox optionOne, CheckBox optionTwo, CheckBox optionThree, CheckBox optionFour, MultiStyleEditText messageEditor, Group optionGroup, AppCompatImageView iconStart, AppCompatImageView iconEnd, CircularProgressIndicator progressIndicator, AppCompatTextView titleText, AppCompatTextView bodyText, AppCompatTextView footerText, View dividerView) {
        super(bindingComponent, root, 0);
        this.confirmButton = confirmButton;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.messageEditor = messageEditor;
        this.optionGroup = optionGroup;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.progressIndicator = progressIndicator;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.dividerView = dividerView;
    }

    public abstract void setMessage(String message);

    /**
     * Like the getters below, returns the view the constructor stored, without copying or creating
     * one.
     */
    public AppCompatTextView getTvAgreeAll() {
        return titleText;
    }

    public MultiStyleEditText getEtNickname() {
        return messageEditor;
    }

    public Button getBtnConfirm() {
        return confirmButton;
    }

    public AppCompatImageView getIvTermsService() {
        return iconEnd;
    }

    public AppCompatImageView getIvTermsInfo() {
        return iconStart;
    }

    /**
     * optionGroup is a ConstraintLayout Group, so visibility set on what this returns applies to
     * every view the Group references.
     */
    public Group getGroupTermsAds() {
        return optionGroup;
    }
}
