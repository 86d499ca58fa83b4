/*
 * Abstract binding for three options, each an included OptionItemBinding paired with its own image
 * view; the constructor stores all six as final fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class TripleOptionBinding extends ViewDataBinding {

    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final AppCompatImageView thirdIcon;
    public final OptionItemBinding firstOption;
    public final OptionItemBinding secondOption;
    public final OptionItemBinding thirdOption;

    public TripleOptionBinding(Object _bindingComponent, View _root, AppCompatImageView firstIcon, AppCompatImageView secondIcon, AppCompatImageView thirdIcon, OptionItemBinding firstOption, OptionItemBinding secondOption, OptionItemBinding thirdOption
    ) {
        // Passes 3 as the base's local field count, matching the three included option bindings,
        // where the bindings here without includes pass 0.
        super(_bindingComponent, _root, 3);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
    }
}
