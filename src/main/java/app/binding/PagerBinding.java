/*
 * Abstract binding that holds one ViewPager2, registers no observable fields and has no variables
 * of its own.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 pager;

    public PagerBinding(@Nullable Object component, @NonNull View root,
                        @NonNull ViewPager2 pager) {
        super(component, root, 0);
        this.pager = pager;
    }
}
