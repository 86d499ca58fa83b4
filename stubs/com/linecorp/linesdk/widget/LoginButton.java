package com.linecorp.linesdk.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.login.ui.ClickHandler;
import app.login.ui.LoginButtonClickListener;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;

/**
 * Stand-in for the LINE SDK's login button widget (the SDK is not served by any registry; LINE
 * sign-in can't run here). A tap starts the LINE login screen (LineLoginApi's stand-in, which signs
 * in the local LINE account) through the SDK's own click listener (LoginButtonClickListener, which R8
 * moved into the app), then runs the listener the app set (ClickHandler kind 0).
 */
public class LoginButton extends TextView {
    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(new LoginButtonClickListener(this, 0));
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(new ClickHandler(0, this, listener));
    }

    /** The button's own click: starts the LINE login from the activity that shows the button. */
    public static void e(LoginButton button, View view) {
        Context context = button.getContext();
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(
                    LineLoginApi.getLoginIntent(context, null, new LineAuthenticationParams.Builder().build()), 0);
        }
    }

    /** A tap with the app's listener: the login first, then the listener. */
    public static void f(LoginButton button, View.OnClickListener listener, View view) {
        e(button, view);
        listener.onClick(view);
    }
}
