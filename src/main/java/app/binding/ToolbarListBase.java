/*
 * Abstract binding base that keeps an image view and a RecyclerView for its subclass and declares
 * no bound values.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarListBase extends ViewDataBinding {

    public final AppCompatImageView imageView;

    public final RecyclerView recyclerView;

    public ToolbarListBase(Object bindingComponent, View root, AppCompatImageView imageView,
            RecyclerView recyclerView) {
        // The 0 means this layout observes no observable fields.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

}
