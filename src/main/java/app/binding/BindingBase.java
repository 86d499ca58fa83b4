/*
 * Abstract data-binding base that fixes an image button and a ViewPager2 at construction and keeps
 * a reassignable RecyclerView adapter for subclass bindings to read.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.viewpager2.widget.ViewPager2;

public abstract class BindingBase extends ViewDataBinding {

    public Adapter adapter;

    public final AppCompatImageButton button;

    public final ViewPager2 pager;

    public BindingBase(Object obj, View view, AppCompatImageButton appCompatImageButton, ViewPager2 viewPager2) {
        // The 0 tells ViewDataBinding to track no observable local fields.
        super(obj, view, 0);
        this.button = appCompatImageButton;
        this.pager = viewPager2;
    }
}
