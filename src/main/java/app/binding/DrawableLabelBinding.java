/*
 * Abstract binding base that keeps an icon drawable and a label string and leaves both setters to
 * subclasses.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class DrawableLabelBinding extends androidx.databinding.ViewDataBinding {
	public abstract void setIcon(Drawable drawable);
	public abstract void setLabel(String label);
	public Drawable drawable;
	public String label;
	public DrawableLabelBinding(int localFieldCount, View root, Object bindingComponent) {
		super(bindingComponent, root, localFieldCount);
	}

}
