package app.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import io.ixteto.core.data.model.Sound;

/**
 * Base for a sound player binding. Volume and balance have setters; currentSound does not.
 */
public abstract class SoundPlayerBase extends androidx.databinding.ViewDataBinding {

  /**
   * The int levels start at 0, and this class checks no range on them.
   */
  public int volumeLevel;
  public int balanceLevel;
  public Sound currentSound;
  public final SeekBar volumeSeekBar;
  public final SeekBar balanceSeekBar;
  public final TextView volumeLabel;
  public final TextView balanceLabel;
  public final TextView titleLabel;
  /** The titleLabel view under the name its bindings read. */
  public final TextView titleText;
  public final TextView subtitleLabel;
  public final TextView durationLabel;
  public final TextView elapsedLabel;
  public final TextView nameLabel;
  public final TextView tagLabel;
  /** The sliders under the sound volume sheet's names: the video's own sound and the picked music. */
  public final SeekBar videoSeekBar;
  public final SeekBar musicSeekBar;
  /** The sheet's buttons: done, the music picker and the music editor. */
  public final View saveButton;
  public final View musicButton;
  public final View editButton;

  /**
   * Parameters are matched by position. Eight share the TextView type, so a swap compiles but
   * shows text in the wrong label.
   */
  public SoundPlayerBase(Object obj, View view, SeekBar volumeSeekBar, SeekBar balanceSeekBar,
      TextView volumeLabel, TextView balanceLabel, TextView titleLabel, TextView subtitleLabel,
      TextView durationLabel, TextView elapsedLabel, TextView nameLabel, TextView tagLabel) {
    super(obj, view, 0);
    this.volumeSeekBar = volumeSeekBar;
    this.balanceSeekBar = balanceSeekBar;
    this.volumeLabel = volumeLabel;
    this.balanceLabel = balanceLabel;
    this.titleLabel = titleLabel;
    this.titleText = this.titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.durationLabel = durationLabel;
    this.elapsedLabel = elapsedLabel;
    this.nameLabel = nameLabel;
    this.tagLabel = tagLabel;
    this.videoSeekBar = volumeSeekBar;
    this.musicSeekBar = balanceSeekBar;
    this.saveButton = view.findViewById(io.ixteto.th.R.id.tvDone);
    this.musicButton = view.findViewById(io.ixteto.th.R.id.lottieMusic);
    this.editButton = view.findViewById(io.ixteto.th.R.id.flAction);
  }

  public abstract void setVolume(int i2);

  public abstract void setBalance(int i2);

    public abstract void setProgress(int Progress);

    public abstract void setSecondaryProgress(int SecondaryProgress);

    /** The bound sound (its title and artist fill the labels). */
    public abstract Sound getSound();

    public abstract void setSound(Sound sound);

    /** The video's own sound volume, 0 to 100 (the secondary progress). */
    public int getVideoProgress() {
        return videoSeekBar.getProgress();
    }

    public void setVideoProgress(int progress) {
        setSecondaryProgress(progress);
    }

    /** The picked music's volume, 0 to 100 (the progress). */
    public int getMusicProgress() {
        return musicSeekBar.getProgress();
    }

    public void setMusicProgress(int progress) {
        setProgress(progress);
    }
}
