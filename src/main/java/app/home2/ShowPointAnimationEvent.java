/*
 * Stateless event with one shared INSTANCE; equals holds for any two instances and hashCode
 * returns one fixed value, keeping the two consistent.
 */
package app.home2;

public final class ShowPointAnimationEvent implements FollowEvent {

  public static final ShowPointAnimationEvent INSTANCE = new ShowPointAnimationEvent();

  @Override public final String toString() {
    return "ShowPointAnimation";
  }

  @Override public final int hashCode() {
    return -1643130920;
  }

  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof ShowPointAnimationEvent)) return false;
    return true;
  }
}
