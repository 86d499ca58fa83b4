/*
 * Holds a list row's icon, title and subtitle views together with the ExpandableFaqItem whose data
 * they show; it stores the views and watches no fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.faq2.ExpandableFaqItem;

public abstract class ItemInfoBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final TextView titleView;

    public final TextView subtitleView;

    public ExpandableFaqItem itemModel;

    public ItemInfoBinding(Object _bindingComponent, View _root,
        ImageView iconView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
