/*
 * Abstract base binding for a CoordinatorLayout screen with two image buttons and a RecyclerView,
 * which it holds as final fields next to an adapter variable. It observes no fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;

public abstract class CoordinatorRecyclerBinding extends ViewDataBinding {

    public final AppCompatImageButton buttonBack;

    public final AppCompatImageButton buttonClose;

    public final RecyclerView recyclerView;

    public final CoordinatorLayout rootLayout;

    /**
     * Stays null until a subclass or caller assigns it; nothing in this class pushes it into
     * recyclerView.
     */
    public Adapter adapter;

    public CoordinatorRecyclerBinding(Object _bindingComponent,
            View _root,
            AppCompatImageButton buttonBack,
            AppCompatImageButton buttonClose,
            CoordinatorLayout rootLayout,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, 0);
        this.buttonBack = buttonBack;
        this.buttonClose = buttonClose;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }

    /** The back button of the screen that binds this layout. */
    public AppCompatImageButton getBtnBack() {
        return buttonBack;
    }

    /** The write button of the screen that binds this layout. */
    public AppCompatImageButton getBtnWrite() {
        // Returns the same view as the buttonClose field.
        return buttonClose;
    }
}
