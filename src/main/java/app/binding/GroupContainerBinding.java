/*
 * Abstract holder that keeps one ViewGroup from its layout and declares no observable fields to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;

public abstract class GroupContainerBinding extends androidx.databinding.ViewDataBinding {

	public GroupContainerBinding(Object bindingComponent, View view, ViewGroup groupView) {
		super(bindingComponent, view, 0);
		this.groupView = groupView;
	}
	public final ViewGroup groupView;
}
