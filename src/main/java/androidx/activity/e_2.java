/*
 * When a context becomes available, this listener ignores it. By the int given at construction, it
 * calls ComponentActivity.C for 0 or FragmentActivity.H for any other value on the held activity.
 */
package androidx.activity;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import contextaware.OnContextAvailableListener;

public final class e_2 implements OnContextAvailableListener {
    public final int a;
    public final ComponentActivity b;

    public e_2(FragmentActivity activity, int i2) {
        this.a = i2;
        this.b = activity;
    }

    @Override
    public final void a(Context context) {
        switch (this.a) {
            case 0:
                ComponentActivity.C((ComponentActivity) this.b);
                return;
            default:
                FragmentActivity.H((FragmentActivity) this.b);
                return;
        }
    }
}
