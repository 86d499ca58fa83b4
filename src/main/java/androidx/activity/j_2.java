/*
 * An Executor that also accepts a View through r.
 */
package androidx.activity;

import android.view.View;

import java.util.concurrent.Executor;

public interface j_2 extends Executor {
    void r(View view);
}
