/*
 * Stateless singleton music event whose instances all compare equal, with a constant hash code and
 * the class name as its text.
 */
package music.event;

public final class StopMusic implements MusicEvent {

  public static final StopMusic INSTANCE = new StopMusic();

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof StopMusic)) return false;
    StopMusic otherEvent = (StopMusic) other;
    return true;
  }

  @Override
  public final int hashCode() {
    return 1639974534;
  }

  @Override
  public final String toString() {
    return "StopMusic";
  }
}
