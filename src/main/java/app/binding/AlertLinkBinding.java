package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AlertLinkBinding extends ViewDataBinding {

    public Boolean enabled;

    public final ConstraintLayout root;
    /** The root view under the name its bindings read. */
    public final ConstraintLayout bannerLayout;

    public AlertLinkBinding(Object obj, View view, ConstraintLayout constraintLayout) {
        super(obj, view, 0);
        this.root = constraintLayout;
        this.bannerLayout = this.root;
    }

    /**
     * enabled is a boxed Boolean, so implementations must cope with null as well as true and
     * false.
     */
    public abstract void refresh();

    /** The row's layout, which opens the link provider screen when tapped. */
    public ConstraintLayout getLayoutLink() {
        return root;
    }

    /** Refreshes the link banner, under the name the alert settings binding calls it by. */
    public void updateLinkProvider() {
        refresh();
    }
}
