/*
 * Abstract data-binding base for a scrollable screen with a blur view. It keeps an action button,
 * a content group, three icons, two included bindings, a swipe-refresh handler and layout, a
 * custom scroll view, five text views and three plain string fields. Subclasses supply
 * setTitleText and setSubtitleText. The accessors at the end give other names to the third icon,
 * the first icon and the hint text.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.ixteto.lib.blur.BlurView;
import io.ixteto.ui.customview.CustomScrollView;
import refresh.SwipeRefreshHandler;

public abstract class ScrollableBlurBinding extends ViewDataBinding {

    /**
     * Every view and included binding is final and is set once from the constructor's arguments.
     */
    public final BlurView blurView;

    public final AppCompatButton actionButton;

    public final Group contentGroup;

    public final AppCompatImageView firstIcon;

    public final AppCompatImageView secondIcon;

    public final AppCompatImageView thirdIcon;

    public final NoticeGroupBinding toolbarBinding;

    public final BaseLevelInfoBinding contentBinding;

    public final SwipeRefreshHandler swipeRefreshHandler;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final CustomScrollView scrollView;

    public final AppCompatTextView firstTextView;

    public final AppCompatTextView secondTextView;

    public final AppCompatTextView thirdTextView;

    public final AppCompatTextView fourthTextView;

    public final AppCompatTextView fifthTextView;

    /**
     * The three strings carry no change tracking in this class, so writing them directly schedules
     * no rebind.
     */
    public String titleText;

    public String subtitleText;

    public String hintText;

    public ScrollableBlurBinding(Object bindingComponent, View root,
                                 BlurView blurView,
                                 AppCompatButton actionButton,
                                 Group contentGroup,
                                 AppCompatImageView firstIcon,
                                 AppCompatImageView secondIcon,
                                 AppCompatImageView thirdIcon,
                                 NoticeGroupBinding toolbarBinding,
                                 BaseLevelInfoBinding contentBinding,
                                 SwipeRefreshHandler swipeRefreshHandler,
                                 SwipeRefreshLayout swipeRefreshLayout,
                                 CustomScrollView scrollView,
                                 AppCompatTextView firstTextView,
                                 AppCompatTextView secondTextView,
                                 AppCompatTextView thirdTextView,
                                 AppCompatTextView fourthTextView,
                                 AppCompatTextView fifthTextView) {
        // The 2 is the local field count: a subclass can observe two fields, and changes to them
        // reach its onFieldChange with local ids 0 and 1.
        super(bindingComponent, root, 2);
        this.blurView = blurView;
        this.actionButton = actionButton;
        this.contentGroup = contentGroup;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.toolbarBinding = toolbarBinding;
        this.contentBinding = contentBinding;
        this.swipeRefreshHandler = swipeRefreshHandler;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.scrollView = scrollView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
    }

    /**
     * Declared abstract so that each concrete binding chooses how the title is stored and shown.
     * setPointsText depends on this method.
     */
    public abstract void setTitleText(String titleText);

    public abstract void setSubtitleText(String subtitleText);

    /** The level's animation (ivLevel), kept as the third icon. */
    public AppCompatImageView getIvLevel() {
        return thirdIcon;
    }

    /** The creator info bubble's close button (ivCloseBubble), kept as the first icon. */
    public AppCompatImageView getIvCloseBubble() {
        return firstIcon;
    }

    /** The total creator points text: the binding's hint text, shown through setTitleText. */
    public String getPointsText() {
        return hintText;
    }

    /**
     * Delegates to the subclass's setTitleText, so the value is stored and shown wherever that
     * implementation puts it.
     */
    public void setPointsText(String pointsText) {
        setTitleText(pointsText);
    }
}
