/*
 * Holds the one text view of its layout as a final reference fixed at construction; no observable
 * fields are watched.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractKeywordBinding extends ViewDataBinding {
    public final AppCompatTextView textView;

    public AbstractKeywordBinding(Object obj, View view, AppCompatTextView appCompatTextView) {
        super(obj, view, 0);
        this.textView = appCompatTextView;
    }
}
