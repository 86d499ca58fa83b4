package sound;

/**
 * A downloaded sound as the download's collector resumes its caller with it (app.effects.ContinuationResumer kinds
 * 0 to 2): app.sound.WaveformResult2 implements it.
 */
public interface ChannelListCallback {
}
