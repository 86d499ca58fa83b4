/*
 * Declares a profile header binding with follow and message buttons, an avatar and three count
 * text views. It also has string fields, an online flag and abstract setters that each subclass
 * implements. Nothing here writes those fields, so their values depend on the subclass's setters.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import io.ixteto.ui.customview.CustomShapeableImageView;

public abstract class ProfileBase extends androidx.databinding.ViewDataBinding {

  /**
   * Primitive, so it is false until set and, unlike the Boolean fields in other bindings, it can't
   * be null.
   */
  public boolean isOnline;
  public final MaterialButton followButton;
  public final MaterialButton messageButton;
  public final CustomShapeableImageView avatarImage;
  public final TextView followerCount;
  public final TextView followingCount;
  public final TextView postCount;

  public String handle;
  public String location;
  public String website;
  public String displayName;

  public ProfileBase(Object obj, View view, MaterialButton followButton,
      MaterialButton messageButton, CustomShapeableImageView avatarImage, TextView followerCount,
      TextView followingCount, TextView postCount) {
    // 0 local field slots: this binding observes nothing itself.
    super(obj, view, 0);
    this.followButton = followButton;
    this.messageButton = messageButton;
    this.avatarImage = avatarImage;
    this.followerCount = followerCount;
    this.followingCount = followingCount;
    this.postCount = postCount;
  }

  public abstract void setLocation(String str);

  public abstract void setOnline(boolean z2);

  public abstract void setHandle(String str);

  public abstract void setWebsite(String str);

    /**
     * setEditable, setSubtitle and setFootnote have no matching field here, so the subclass
     * chooses where those values go.
     */
    public abstract void setEditable(boolean editable);

    public abstract void setSubtitle(String subtitle);

    public abstract void setFootnote(String footnote);

    public abstract void setDisplayName(String displayName);
}
