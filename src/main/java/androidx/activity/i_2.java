/*
 * Plain holder with two public mutable fields and no behavior.
 */
package androidx.activity;

import androidx.lifecycle.y1_2;

public final class i_2 {
    public Object a;
    public y1_2 b;
}
