/*
 * Holds the views of one video feed item: a TextureView for playback, image icons, two Lottie
 * animations, a progress bar, text views, an expandable description, a touch overlay and three
 * included child bindings. It also keeps nullable profile strings and three-state Boolean flags,
 * each with an abstract setter that a subclass implements. A second group of abstract setters
 * takes values such as the meta line, liked, badge and loading state. The constructor stores each
 * argument in the field of the same name and reserves three observed-field slots.
 */
package app.binding;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import io.ixteto.ui.customview.CustomShapeableImageView;
import io.ixteto.ui.customview.FeedTouchView;
import io.ixteto.util.customview.textview.ExpandableDescriptionView;

public abstract class VideoFeedBindingBase extends androidx.databinding.ViewDataBinding {

	@androidx.annotation.NonNull
	public final ImageView commentIcon;

	@androidx.annotation.NonNull
	public final TextView timeText;

	@androidx.annotation.NonNull
	public final AppCompatTextView countText;

	/**
	 * These are plain fields; writing one directly skips whatever the subclass setter does with
	 * the views.
	 */
	@androidx.annotation.Nullable
	public String bio;
	@androidx.annotation.Nullable
	public String avatarUrl;

	@androidx.annotation.NonNull
	public final CustomShapeableImageView avatarImage;

	/**
	 * A TextureView draws video frames as an ordinary view, so it can be moved, scaled and layered
	 * like other views.
	 */
	@androidx.annotation.NonNull
	public final TextureView videoView;

	@androidx.annotation.NonNull
	public final AppCompatImageView badgeImage;

	@androidx.annotation.NonNull
	public final ImageView shareIcon;

	/**
	 * Included layouts are held as their own binding objects; their views are reached through
	 * these, not through this class's fields.
	 */
	@androidx.annotation.NonNull
	public final FrameTextBinding headerBinding;
	@androidx.annotation.Nullable
	public String nickName;

	@androidx.annotation.NonNull
	public final ExpandableDescriptionView descriptionView;

	@androidx.annotation.NonNull
	public final AppCompatTextView captionText;

	@androidx.annotation.NonNull
	public final LinearLayout actionRow;

	@androidx.annotation.NonNull
	public final android.widget.FrameLayout mediaContainer;

	@androidx.annotation.NonNull
	public final TextView statusText;
	/**
	 * Boxed Booleans have three states, true, false and null, so code that reads them must handle
	 * null before unboxing.
	 */
	@androidx.annotation.Nullable
	public Boolean isPrivate;

	@androidx.annotation.NonNull
	public final ImageView likeIcon;

	@androidx.annotation.NonNull
	public final NotificationBaseBinding footerBinding;

	/**
	 * setLoading is the abstract hook; any effect it has on this bar lies in the subclass.
	 */
	@androidx.annotation.NonNull
	public final ProgressBar loadingBar;
	@androidx.annotation.Nullable
	public String website;
	@androidx.annotation.Nullable
	public Boolean isMuted;

	/**
	 * likeAnimation and commentAnimation are separate views, so each plays on its own.
	 */
	@androidx.annotation.NonNull
	public final LottieAnimationView likeAnimation;

	@androidx.annotation.NonNull
	public final AppCompatTextView titleText;

	@androidx.annotation.NonNull
	public final TaggedTextBaseBinding sheetBinding;

	/**
	 * Distinct from getRoot(): this is the ConstraintLayout passed in, while getRoot() returns
	 * rootArg.
	 */
	@androidx.annotation.NonNull
	public final ConstraintLayout root;

	@androidx.annotation.Nullable
	public Boolean isVerifiedAccount;

	@androidx.annotation.NonNull
	public final ImageView moreIcon;

	@androidx.annotation.NonNull
	public final LottieAnimationView commentAnimation;

	@androidx.annotation.Nullable
	public String location;
	@androidx.annotation.Nullable
	public Boolean isFollowed;

	@androidx.annotation.NonNull
	public final AppCompatTextView labelText;

	@androidx.annotation.Nullable
	public Boolean isOnline;

	@androidx.annotation.NonNull
	public final FeedTouchView touchOverlay;

	@androidx.annotation.Nullable
	public Boolean isBlocked;

	@androidx.annotation.NonNull
	public final AppCompatTextView subtitleText;

	@androidx.annotation.NonNull
	public final AppCompatTextView dateText;

	/**
	 * Each setter accepts null; the subclass decides how null is shown.
	 */
	public abstract void setFollowed(@androidx.annotation.Nullable Boolean isFollowed);

	public abstract void setMuted(@androidx.annotation.Nullable Boolean isMuted);

	/**
	 * setNickName and setNickname below differ only in case, and Java treats them as two methods
	 * that a subclass must both implement.
	 */
	public abstract void setNickName(@androidx.annotation.Nullable String nickName);

	public abstract void setBio(@androidx.annotation.Nullable String bio);

	public abstract void setAvatarUrl(@androidx.annotation.Nullable String avatarUrl);

	public abstract void setLocation(@androidx.annotation.Nullable String location);

	public abstract void setWebsite(@androidx.annotation.Nullable String website);

	public abstract void setPrivate(@androidx.annotation.Nullable Boolean isPrivate);

	public abstract void setVerified(@androidx.annotation.Nullable Boolean isVerifiedAccount);

	public VideoFeedBindingBase(@androidx.annotation.Nullable Object bindingComponent, @androidx.annotation.NonNull View rootArg, @androidx.annotation.NonNull CustomShapeableImageView avatarImage, @androidx.annotation.NonNull AppCompatImageView badgeImage, @androidx.annotation.NonNull ImageView shareIcon, @androidx.annotation.NonNull ImageView likeIcon, @androidx.annotation.NonNull ImageView commentIcon, @androidx.annotation.NonNull ImageView moreIcon, @androidx.annotation.NonNull FrameTextBinding headerBinding, @androidx.annotation.NonNull android.widget.FrameLayout mediaContainer, @androidx.annotation.NonNull NotificationBaseBinding footerBinding, @androidx.annotation.NonNull LinearLayout actionRow, @androidx.annotation.NonNull TaggedTextBaseBinding sheetBinding, @androidx.annotation.NonNull ConstraintLayout root, @androidx.annotation.NonNull LottieAnimationView likeAnimation, @androidx.annotation.NonNull LottieAnimationView commentAnimation, @androidx.annotation.NonNull ProgressBar loadingBar, @androidx.annotation.NonNull TextureView videoView, @androidx.annotation.NonNull ExpandableDescriptionView descriptionView, @androidx.annotation.NonNull AppCompatTextView titleText, @androidx.annotation.NonNull AppCompatTextView subtitleText, @androidx.annotation.NonNull AppCompatTextView countText, @androidx.annotation.NonNull TextView timeText, @androidx.annotation.NonNull AppCompatTextView dateText, @androidx.annotation.NonNull TextView statusText, @androidx.annotation.NonNull AppCompatTextView labelText, @androidx.annotation.NonNull AppCompatTextView captionText, @androidx.annotation.NonNull FeedTouchView touchOverlay) {
		// Reserves three slots for observable fields the base class will track.
		super(bindingComponent, rootArg, 3);
		// The parameter order differs from the field declaration order, but each value still lands
		// in its same-named field.
		this.avatarImage = avatarImage;
		this.badgeImage = badgeImage;
		this.shareIcon = shareIcon;
		this.likeIcon = likeIcon;
		this.commentIcon = commentIcon;
		this.moreIcon = moreIcon;
		this.headerBinding = headerBinding;
		this.mediaContainer = mediaContainer;
		this.footerBinding = footerBinding;
		this.actionRow = actionRow;
		this.sheetBinding = sheetBinding;
		this.root = root;
		this.likeAnimation = likeAnimation;
		this.commentAnimation = commentAnimation;
		this.loadingBar = loadingBar;
		this.videoView = videoView;
		this.descriptionView = descriptionView;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.countText = countText;
		this.timeText = timeText;
		this.dateText = dateText;
		this.statusText = statusText;
		this.labelText = labelText;
		this.captionText = captionText;
		this.touchOverlay = touchOverlay;
	}

    /**
     * These parameters carry no nullability annotation, so how null is handled is left to each
     * subclass.
     */
    public abstract void setNickname(String nickname);

    public abstract void setMeta(String meta);

    /**
     * Boxed, so null is accepted alongside true and false.
     */
    public abstract void setLiked(Boolean liked);

    public abstract void setBadge(String badge);

    public abstract void setDisplayed(Boolean displayed);

    /**
     * Shares its name with the titleText field but takes a String, while the field holds the view.
     */
    public abstract void setTitleText(String titleText);

    public abstract void setLoading(Boolean loading);

    public abstract void setPlaceName(String placeName);
}
