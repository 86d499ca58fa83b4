/*
 * A saved-state provider whose a() picks the bundle source from the int given at construction. 0
 * calls ComponentActivity.z, 1 calls FragmentActivity.I, and any other value calls c0 on an s0_2.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.s0_2;

import androidx.activity.SavedStateProvider;

public final class d_2 implements SavedStateProvider {
    public final int a;
    public final Object b;

    public d_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Bundle a() {
        switch (this.a) {
            case 0:
                return ComponentActivity.z((ComponentActivity) this.b);
            case 1:
                return FragmentActivity.I((FragmentActivity) this.b);
            default:
                // Any value other than 0 or 1 lands here, so b must then be an s0_2 or the cast
                // throws.
                return ((s0_2) this.b).c0();
        }
    }
}
