/*
 * Stateless singleton event whose instances all compare equal, so equals checks only the type,
 * hashCode returns a fixed constant and toString gives the bare class name.
 */
package music.event;

public final class CheckExistSearchHistory implements MusicEvent {

  public static final CheckExistSearchHistory INSTANCE = new CheckExistSearchHistory();

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof CheckExistSearchHistory)) return false;
    CheckExistSearchHistory otherEvent = (CheckExistSearchHistory) other;
    return true;
  }

  @Override
  public final int hashCode() {
    return -905784000;
  }

  @Override
  public final String toString() {
    return "CheckExistSearchHistory";
  }
}
