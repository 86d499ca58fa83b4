package app.binding;

import android.view.View;
import android.view.ViewGroup;

public abstract class GroupContainerBinding extends androidx.databinding.ViewDataBinding {

	public GroupContainerBinding(Object bindingComponent, View view, ViewGroup groupView) {
		super(0, view, bindingComponent);
		this.groupView = groupView;
	}
	public final ViewGroup groupView;
}
