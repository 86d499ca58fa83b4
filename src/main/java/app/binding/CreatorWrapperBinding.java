/*
 * Abstract holder for the views of the item_creator_wrapper layout: an included button binding, a
 * name text and a scroll view. inflate builds an instance from that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import io.ixteto.lib.scrollview.IxteToScrollView;
import io.ixteto.th.R;
import androidx.databinding.ViewDataBinding;

public abstract class CreatorWrapperBinding extends androidx.databinding.ViewDataBinding {

	public CreatorWrapperBinding(Object bindingComponent, View view, ButtonBaseBinding includedItem, AppCompatTextView nameText, IxteToScrollView scrollView) {
		// Declares one observable local field slot to ViewDataBinding.
		super(bindingComponent, view, 1);
		this.includedItem = includedItem;
		this.nameText = nameText;
		this.scrollView = scrollView;
	}

	public static CreatorWrapperBinding inflate(LayoutInflater view, android.view.ViewGroup container) {
		// The shared mapper is read here but not used.
		androidx.databinding.DataBindingComponent component = DataBindingUtil.getDefaultComponent();
		// attachToParent is false, so the container only supplies layout parameters and the caller
		// must add the returned root itself.
		return (CreatorWrapperBinding) ViewDataBinding.inflateInternal(view, R.layout.item_creator_wrapper, container, false, component);
	}
	public final ButtonBaseBinding includedItem;
	public final AppCompatTextView nameText;
	public final IxteToScrollView scrollView;
}
