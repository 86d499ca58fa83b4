/*
 * A click listener that hands each click, together with its login button, to the LINE SDK's
 * LoginButton.e.
 */
package app.login.ui;

import android.view.View;

import com.linecorp.linesdk.widget.LoginButton;

// Forwards clicks to the login button's own click handling.
public final class LoginButtonClickListener implements View.OnClickListener {
    public final LoginButton loginButton;
    public final int index;

    public LoginButtonClickListener(LoginButton loginButton, int index) {
        this.index = index;
        this.loginButton = loginButton;
    }

    @Override
    public final void onClick(View v) {
        int which = index;
        LoginButton.e(loginButton, v);
    }
}
