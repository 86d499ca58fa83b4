/*
 * Holds a single text view for a generated binding, reachable both as countText and through a
 * second getter name; the base observes no local fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

abstract public class CounterBinding extends ViewDataBinding {
    public final AppCompatTextView countText;

    public CounterBinding(Object component, View rootView, AppCompatTextView countText) {
        // Zero observed local fields.
        super(component, rootView, 0);
        this.countText = countText;
    }

    /** The search history's "delete all" button (view tvDeleteAll). */
    public AppCompatTextView getTvDeleteAll() {
        return countText;
    }
}
