/*
 * A Function0 that reports the held activity as fully drawn and returns null.
 */
package androidx.activity;

import androidx.fragment.app.FragmentActivity;

import functions.Function0;

public final class c_2 implements Function0 {
    public final ComponentActivity a;

    public c_2(FragmentActivity activity) {
        this.a = activity;
    }

    @Override
    public final Object invoke() {
        this.a.reportFullyDrawn();
        return null;
    }
}
