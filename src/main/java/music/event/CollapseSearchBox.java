/*
 * Stateless singleton screen event: equals matches any instance of this class, hashCode is a fixed
 * constant and toString is the class name.
 */
package music.event;

public final class CollapseSearchBox implements MusicScreenEvent {

  public static final CollapseSearchBox INSTANCE = new CollapseSearchBox();

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof CollapseSearchBox)) return false;
    CollapseSearchBox otherEvent = (CollapseSearchBox) other;
    return true;
  }

  @Override
  public final int hashCode() {
    return 1969924558;
  }

  @Override
  public final String toString() {
    return "CollapseSearchBox";
  }
}
