/*
 * Stateless event with one shared INSTANCE; any two instances are equal and share one fixed hash,
 * so equality does not depend on identity.
 */
package app.home2;

public final class OpenRecommendEvent implements FollowEvent {

  public static final OpenRecommendEvent INSTANCE = new OpenRecommendEvent();

  @Override public final String toString() {
    return "OpenRecommend";
  }

  @Override public final int hashCode() {
    return -233729653;
  }

  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof OpenRecommendEvent)) return false;
    return true;
  }
}
