package io.ixteto.util.old;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import listener.BackPressCallback;

public class CustomEditText extends EditText {


    // The listener is accepted but not stored or called.
    public void setOnEditTextImeBackListener(BackPressCallback listener) {
    }


    /**
     * This is the only constructor and it takes attributes, so the view is created through layout
     * inflation or with an explicit AttributeSet.
     */
    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Marked final, so subclasses cannot change it. The event goes to the default pre-IME handling,
     * and that result is reported as whether the key was consumed.
     */
    @Override
    public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            event.getAction();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
