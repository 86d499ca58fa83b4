/*
 * Stateless singleton playback event where any two instances are equal, so hashCode returns one
 * fixed constant and toString the class name.
 */
package music.event;

public final class OnEndPreviewMusic implements MusicPlaybackEvent {

  public static final OnEndPreviewMusic INSTANCE = new OnEndPreviewMusic();

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof OnEndPreviewMusic)) return false;
    OnEndPreviewMusic otherEvent = (OnEndPreviewMusic) other;
    return true;
  }

  @Override
  public final int hashCode() {
    return 154052547;
  }

  @Override
  public final String toString() {
    return "OnEndPreviewMusic";
  }
}
