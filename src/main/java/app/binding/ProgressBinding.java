package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.q_2;

public abstract class ProgressBinding extends q_2 {

    public final ProgressBar progressBar;

    public static final int NONE = 0;

    public ProgressBinding(Object _bindingComponent, View _root, ProgressBar progressBar) {
        super(0, _root, _bindingComponent);
        this.progressBar = progressBar;
    }

}
