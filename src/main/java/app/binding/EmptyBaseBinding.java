package app.binding;

import android.view.View;

import androidx.databinding.q_2;

public abstract class EmptyBaseBinding extends q_2 {
    /**
     * Forwards i2 unchanged, where the other bases here always pass 0.
     */
    public EmptyBaseBinding(int i2, View view, Object obj) {
        super(i2, view, obj);
    }
}
