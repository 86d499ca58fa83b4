/*
 * Holds an icon image and six text views that a subclass passes in, in the order posts, followers,
 * following, likes, shares and comments. It watches no observable fields and has no variables or
 * binding logic, so subclasses or callers write whatever these views show.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseHelpCenterBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final AppCompatTextView postsView;
    public final AppCompatTextView followersView;
    public final AppCompatTextView followingView;
    public final AppCompatTextView likesView;
    public final AppCompatTextView sharesView;
    public final AppCompatTextView commentsView;

    /**
     * Arguments are assigned by position, so a subclass must pass the views in this exact order to
     * keep each name on the right view.
     */
    public BaseHelpCenterBinding(Object component, View view, AppCompatImageView iconView,
                                     AppCompatTextView postsView,
                                     AppCompatTextView followersView,
                                     AppCompatTextView followingView,
                                     AppCompatTextView likesView,
                                     AppCompatTextView sharesView,
                                     AppCompatTextView commentsView) {
        super(component, view, 0);

        this.iconView = iconView;
        this.postsView = postsView;
        this.followersView = followersView;
        this.followingView = followingView;
        this.likesView = likesView;
        this.sharesView = sharesView;
        this.commentsView = commentsView;
    }
}
