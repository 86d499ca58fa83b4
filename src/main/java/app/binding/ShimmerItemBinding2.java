/*
 * Abstract binding base for a ranking placeholder row: one label that shows a number.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ShimmerItemBinding2 extends ViewDataBinding {

    public final AppCompatTextView label;

    public int count;

    public ShimmerItemBinding2(Object bindingComponent, View root, AppCompatTextView label) {
        super(bindingComponent, root, 0);
        this.label = label;
    }

    /** The row's rank (the creators' ranking placeholder), shown in its label. */
    public void setRank(int rank) {
        // The number is stored first, then its decimal text goes to the label; for example, rank 3
        // shows "3".
        this.count = rank;
        label.setText(String.valueOf(rank));
    }

    public int getRank() {
        return count;
    }

}
