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
  }

  public abstract void setVolume(int i2);

  public abstract void setBalance(int i2);

    public abstract void setProgress(int Progress);

    public abstract void setSecondaryProgress(int SecondaryProgress);
}
