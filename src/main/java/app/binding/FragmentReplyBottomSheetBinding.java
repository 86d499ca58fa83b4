/*
 * Holds the views of a reply bottom sheet and a Profile variable, and exposes those views through
 * getters whose names differ from the fields. Several getters share one view: getRecyclerReplyList
 * and getRecyclerView both return feedList, getInputReply and getEditReply both return nameInput,
 * and getInputLayout and getInputContainer both return contentLayout. A change made through one
 * name therefore shows under the other.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import io.ixteto.core.data.model.Profile;
import io.ixteto.ui.customview.CustomShapeableImageView;
import io.ixteto.util.old.CustomEditText;

public abstract class FragmentReplyBottomSheetBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The Profile variable for the subclass's bindings; setProfile is abstract, so whether this
     * field is written is up to the subclass.
     */
    public Profile mProfile;
    public final androidx.appcompat.widget.AppCompatImageView backIcon;
    public final ImageView avatarImage;
    public final TextView followerCount;
    public final CustomEditText nameInput;
    public final androidx.recyclerview.widget.RecyclerView feedList;
    public final androidx.recyclerview.widget.RecyclerView commentList;
    public final androidx.appcompat.widget.AppCompatImageView shareIcon;
    public final MaterialTextView statusLabel;
    public final MaterialTextView nameLabel;
    public final FrameLayout headerFrame;
    public final TextView postCount;
    public final ConstraintLayout contentLayout;
    public final LottieAnimationView loadingAnimation;
    public final FrameLayout loadingFrame;
    public final CustomShapeableImageView coverImage;
    public final MaterialTextView bioText;
    public final TextView likeCount;
    public final androidx.appcompat.widget.LinearLayoutCompat tagContainer;
    public final FrameLayout footerFrame;

    /**
     * Arguments map by position in layout order, not field order. The two AppCompatImageViews
     * become backIcon then shareIcon; the three FrameLayouts become headerFrame, footerFrame and
     * loadingFrame; the three plain TextViews become followerCount, postCount and likeCount; the
     * three MaterialTextViews become bioText, nameLabel and statusLabel.
     */
    public FragmentReplyBottomSheetBinding(Object obj, android.view.View view, androidx.appcompat.widget.AppCompatImageView appCompatImageView, androidx.appcompat.widget.AppCompatImageView appCompatImageView2, ImageView imageView, CustomShapeableImageView customShapeableImageView, CustomEditText customEditText, androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat, FrameLayout frameLayout, ConstraintLayout constraintLayout, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.recyclerview.widget.RecyclerView recyclerView2, FrameLayout frameLayout2, TextView textView, MaterialTextView materialTextView, TextView textView2, TextView textView3, MaterialTextView materialTextView2, MaterialTextView materialTextView3, FrameLayout frameLayout3, LottieAnimationView lottieAnimationView) {
        // The binding has no observed local fields at this level.
        super(obj, view, 0);
        this.backIcon = appCompatImageView;
        this.shareIcon = appCompatImageView2;
        this.avatarImage = imageView;
        this.coverImage = customShapeableImageView;
        this.nameInput = customEditText;
        this.tagContainer = linearLayoutCompat;
        this.headerFrame = frameLayout;
        this.contentLayout = constraintLayout;
        this.feedList = recyclerView;
        this.commentList = recyclerView2;
        this.footerFrame = frameLayout2;
        this.followerCount = textView;
        this.bioText = materialTextView;
        this.postCount = textView2;
        this.likeCount = textView3;
        this.nameLabel = materialTextView2;
        this.statusLabel = materialTextView3;
        this.loadingFrame = frameLayout3;
        this.loadingAnimation = lottieAnimationView;
    }

    public abstract void setProfile(Profile profile);

    public androidx.appcompat.widget.AppCompatImageView getButtonDelete() {
        // The delete button that callers use is the backIcon view, and the report button below is
        // shareIcon.
        return backIcon;
    }

    public androidx.appcompat.widget.AppCompatImageView getButtonReport() {
        return shareIcon;
    }

    public CustomShapeableImageView getImageProfile() {
        // Returns coverImage, the CustomShapeableImageView, not the plain avatarImage ImageView.
        return coverImage;
    }

    public CustomEditText getInputReply() {
        return nameInput;
    }

    public androidx.appcompat.widget.LinearLayoutCompat getLayoutActions() {
        return tagContainer;
    }

    public ConstraintLayout getInputLayout() {
        return contentLayout;
    }

    public androidx.recyclerview.widget.RecyclerView getRecyclerReplyList() {
        return feedList;
    }

    public androidx.recyclerview.widget.RecyclerView getRecyclerView() {
        // Returns the same RecyclerView as getRecyclerReplyList; the user list below is the
        // separate commentList.
        return feedList;
    }

    public androidx.recyclerview.widget.RecyclerView getRecyclerUserList() {
        return commentList;
    }

    public FrameLayout getReplySubGroup() {
        return footerFrame;
    }

    public MaterialTextView getTextDeletePopup() {
        // The delete popup text is the bioText view.
        return bioText;
    }

    public TextView getTextPost() {
        // The post text is likeCount, while the empty text further down is postCount.
        return likeCount;
    }

    public FrameLayout getUserSubGroup() {
        // The user sub-group is the loadingFrame view, and footerFrame is the reply sub-group.
        return loadingFrame;
    }

    public LottieAnimationView getViewLoading() {
        return loadingAnimation;
    }

    // The comment sheet's other names for the reply box, the empty text and the input bar.
    public CustomEditText getEditReply() {
        return nameInput;
    }

    public TextView getTextEmpty() {
        return postCount;
    }

    public ConstraintLayout getInputContainer() {
        return contentLayout;
    }
}
