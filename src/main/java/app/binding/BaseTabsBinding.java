/*
 * Holds a card, a TabLayout and a ViewPager2 for a tabbed layout, with zero observed fields.
 */
package app.binding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public abstract class BaseTabsBinding extends androidx.databinding.ViewDataBinding {

	@androidx.annotation.NonNull
	public final MaterialCardView cardView;

	@androidx.annotation.NonNull
	public final TabLayout tabLayout;

	@androidx.annotation.NonNull
	public final ViewPager2 viewPager;


	public BaseTabsBinding(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View rootArg, @androidx.annotation.NonNull MaterialCardView cardView, @androidx.annotation.NonNull TabLayout tabLayout, @androidx.annotation.NonNull ViewPager2 viewPager) {
		super(bindingComponent, rootArg, 0);
		this.cardView = cardView;
		this.tabLayout = tabLayout;
		// Nothing here links tabLayout to viewPager; a caller must connect them, for example with
		// TabLayoutMediator, for tab selection and paging to follow each other.
		this.viewPager = viewPager;
	}
}
