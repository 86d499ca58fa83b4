/*
 * Abstract binding base for a profile list screen. It holds a list, four text views and a
 * separator for its subclass, plus a boxed count.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProfileListBindingBase extends ViewDataBinding {

    public final RecyclerView listView;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView timeView;

    public final AppCompatTextView countView;

    public final View separatorView;

    /**
     * Declared as Integer rather than int, so it stays null until a subclass sets it; no setter
     * for it is declared in this class.
     */
    public Integer count;

    public ProfileListBindingBase(Object bindingComponent, View root, RecyclerView listView,
            AppCompatTextView titleView, AppCompatTextView subtitleView,
            AppCompatTextView timeView, AppCompatTextView countView, View separatorView) {
        super(bindingComponent, root, 0);
        this.listView = listView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.countView = countView;
        this.separatorView = separatorView;
    }

}
