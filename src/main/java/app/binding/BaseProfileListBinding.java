/*
 * Holds a single RecyclerView for a profile list layout; the subclass passes it to the
 * constructor, and no observed fields are registered.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseProfileListBinding extends androidx.databinding.ViewDataBinding {

	@androidx.annotation.NonNull
	public final RecyclerView recyclerView;


	public BaseProfileListBinding(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View rootArg, @androidx.annotation.NonNull RecyclerView recyclerView) {
		super(bindingComponent, rootArg, 0);
		this.recyclerView = recyclerView;
	}
}
