package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView.Adapter;

/**
 * Two toolbar buttons and a coordinator root; the adapter field is held for a subclass to bind.
 */
public abstract class ToolbarButtonsBinding extends ViewDataBinding {

    public final AppCompatImageButton backButton;
    public final AppCompatImageButton closeButton;
    public final CoordinatorLayout root;
    public Adapter mAdapter;

    public ToolbarButtonsBinding(Object _bindingComponent, View _root, AppCompatImageButton backButton, AppCompatImageButton closeButton, CoordinatorLayout root
    ) {
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.root = root;
    }

    /** The back button of the screen that binds this layout. */
    public AppCompatImageButton getBtnBack() {
        return backButton;
    }

    /** The write button of the screen that binds this layout. */
    public AppCompatImageButton getBtnWrite() {
        return closeButton;
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    /** The list's adapter, as the screen sets it. */
    public void setAdapter(Adapter adapter) {
        this.mAdapter = adapter;
        requestRebind();
    }
}
