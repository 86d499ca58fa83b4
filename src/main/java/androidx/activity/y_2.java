/*
 * Marker interface that extends g0_2 and adds no members.
 */
package androidx.activity;

import androidx.lifecycle.g0_2;

public interface y_2 extends g0_2 {
}
