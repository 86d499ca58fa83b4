/*
 * Base binding that holds no views; its constructor only reorders its arguments for the
 * superclass.
 */
package app.binding;

import android.view.View;

public abstract class BaseNoticesBinding extends androidx.databinding.ViewDataBinding {


	public BaseNoticesBinding(int localFieldCount, @androidx.annotation.NonNull View rootArg, Object bindingComponent) {
		super(bindingComponent, rootArg, localFieldCount);
	}
}
