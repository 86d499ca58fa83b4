package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with an image and a text view. title and subtitle keep the last values, and
 * only setTitle is required.
 */
public abstract class ThumbnailTextBaseBinding extends ViewDataBinding {

  public String title;
  public String subtitle;
  public final AppCompatImageView imageView;
  public final AppCompatTextView textView;
  /** The pick history row's name for its thumbnail view. */
  public final AppCompatImageView thumbnail;

  public ThumbnailTextBaseBinding(final Object _bindingComponent, final View _root,
      final AppCompatImageView imageView, final AppCompatTextView textView) {
    // The leading 0 is the number of locally observed fields, and this layout observes none.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.textView = textView;
    this.thumbnail = imageView;
  }

  public abstract void setTitle(final String title);

    public abstract void setLabel(String value);

  /** The pick history row's winner and voting day: its title and label. */
  public void setNickname(String nickname) {
    setTitle(nickname);
  }

  public void setVoteDate(String voteDate) {
    setLabel(voteDate);
  }
}
