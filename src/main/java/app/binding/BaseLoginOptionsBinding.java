package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;

import io.ixteto.ui.customview.BubbleBGTextView;

/**
 * Holds the login button, the bubble, three groups and eight views. sourceText is a plain field
 * with no setter declared here.
 */
public abstract class BaseLoginOptionsBinding extends ViewDataBinding {

    public String sourceText;
    public final LoginButton loginButton;
    public final BubbleBGTextView bubbleView;
    /**
     * Each Group sets visibility on the views it references in the layout, so toggling one shows
     * or hides a whole section.
     */
    public final Group headerGroup;
    public final Group bodyGroup;
    public final Group footerGroup;

    public final AppCompatImageView logoView;
    public final TextView emailView;
    public final TextView passwordView;
    public final TextView nameView;
    public final TextView phoneView;
    public final TextView termsView;
    public final TextView policyView;
    public final TextView hintView;

    /**
     * Thirteen views are stored in parameter order. The seven TextViews and three Groups share
     * types, so swapping two of them compiles silently and stores the wrong view.
     */
    public BaseLoginOptionsBinding(Object component, View view,
                                       LoginButton loginButton,
                                       BubbleBGTextView bubbleView,
                                       Group headerGroup,
                                       Group bodyGroup,
                                       Group footerGroup,
                                       AppCompatImageView logoView,
                                       TextView emailView,
                                       TextView passwordView,
                                       TextView nameView,
                                       TextView phoneView,
                                       TextView termsView,
                                       TextView policyView,
                                       TextView hintView) {
        super(component, view, 0);

        this.loginButton = loginButton;
        this.bubbleView = bubbleView;
        this.headerGroup = headerGroup;
        this.bodyGroup = bodyGroup;
        this.footerGroup = footerGroup;
        this.logoView = logoView;
        this.emailView = emailView;
        this.passwordView = passwordView;
        this.nameView = nameView;
        this.phoneView = phoneView;
        this.termsView = termsView;
        this.policyView = policyView;
        this.hintView = hintView;
    }

    public abstract void setLoginMethod(String loginMethod);

    public String getLoginMethod() {
        return sourceText;
    }

    public AppCompatImageView getIvClose() {
        return logoView;
    }

    public LoginButton getLoginButtonFacebook() {
        return loginButton;
    }

    public TextView getTvLoginApple() {
        return emailView;
    }

    public TextView getTvLoginFacebook() {
        return passwordView;
    }

    public TextView getTvLoginGoogle() {
        return nameView;
    }

    public TextView getTvLoginKaKao() {
        return phoneView;
    }

    public TextView getTvLoginLINE() {
        return termsView;
    }

    public TextView getTvLoginPhone() {
        return policyView;
    }

    public TextView getTvVersion() {
        return hintView;
    }
}
