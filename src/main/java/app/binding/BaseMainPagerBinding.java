/*
 * Holds a frame layout and a ViewPager2 for a paged main screen, stored once in the constructor
 * and read directly by callers.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public abstract class BaseMainPagerBinding extends androidx.databinding.ViewDataBinding {

	@androidx.annotation.NonNull
	public final FrameLayout contentFrame;

	@androidx.annotation.NonNull
	public final ViewPager2 pager;


	public BaseMainPagerBinding(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View rootArg, @androidx.annotation.NonNull FrameLayout contentFrame, @androidx.annotation.NonNull ViewPager2 pager) {
		// Zero observed fields: this binding tracks no observables.
		super(bindingComponent, rootArg, 0);
		this.contentFrame = contentFrame;
		this.pager = pager;
	}
}
