/*
 * Declares the views of the main content screen and leaves the rebind logic to a subclass. Four
 * navigation items are themselves bindings of an included layout. The subclass passes every view
 * to the constructor, which only stores each one in a final field.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;

import io.ixteto.ui.customview.BottomNavigationView;

public abstract class MainContentBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final BottomNavigationView bottomNavigation;
    /**
     * Each navigation entry is a DrawableLabelBinding, so its inner views are reached through that
     * binding rather than directly from this class.
     */
    public final DrawableLabelBinding navItemFour;
    public final DrawableLabelBinding navItemOne;
    public final DrawableLabelBinding navItemThree;
    public final DrawableLabelBinding navItemTwo;
    public final MotionLayout motionLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final MaterialTextView titleView;
    public final AppCompatTextView subtitleView;

    public MainContentBinding(Object bindingComponent, View root
        , ConstraintLayout rootLayout
        , BottomNavigationView bottomNavigation
        , DrawableLabelBinding navItemFour
        , DrawableLabelBinding navItemOne
        , DrawableLabelBinding navItemThree
        , DrawableLabelBinding navItemTwo
        , MotionLayout motionLayout
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefresh
        , MaterialTextView titleView
        , AppCompatTextView subtitleView
    ) {
        // Sizes the base's table of observed fields at 4, where the other abstract bindings in
        // this package pass 0.
        super(bindingComponent, root, 4);
        this.rootLayout = rootLayout;
        this.bottomNavigation = bottomNavigation;
        this.navItemFour = navItemFour;
        this.navItemOne = navItemOne;
        this.navItemThree = navItemThree;
        this.navItemTwo = navItemTwo;
        this.motionLayout = motionLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /** The how-to-get-points text (textHowToGetPoint), which this binding keeps as its title view. */
    public MaterialTextView getTextHowToGetPoint() {
        return titleView;
    }
}
