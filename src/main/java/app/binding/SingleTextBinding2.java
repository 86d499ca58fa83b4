/*
 * Abstract holder that keeps a single AppCompatTextView from its layout and declares no observable
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class SingleTextBinding2 extends androidx.databinding.ViewDataBinding {

	public SingleTextBinding2(Object bindingComponent, View view, AppCompatTextView textView) {
		super(bindingComponent, view, 0);
		this.textView = textView;
	}
	public final AppCompatTextView textView;
}
