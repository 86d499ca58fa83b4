/*
 * Abstract base holding two text views from its generated subclass plus public summary and title
 * values; the subclass implements setSummary, which is declared to accept null.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding2 extends ViewDataBinding {

    public CharSequence summaryText;
    public String titleText;

    public final AppCompatTextView primaryTextView;
    public final AppCompatTextView secondaryTextView;

    public abstract void setSummary(@androidx.annotation.Nullable CharSequence summary);

    public TextPairBinding2(Object bindingComponent, View root, AppCompatTextView primaryTextView, AppCompatTextView secondaryTextView) {
        super(bindingComponent, root, 0);
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
    }
}
