/*
 * Event carrying one flag, isEnabled; equality, hash and text depend only on it.
 */
package app.home2;

public final class EnableScrollEvent implements FollowEvent {

  public final boolean isEnabled;

  public EnableScrollEvent(boolean isEnabled) {
    this.isEnabled = isEnabled;
  }

  @Override public final String toString() {
    return "EnableScroll(isEnabled=" + isEnabled + ")";
  }

  @Override public final int hashCode() {
    // 1 for true and 0 for false, so equal events share a hash, matching equals.
    return isEnabled ? 1 : 0;
  }

  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof EnableScrollEvent)) return false;
    EnableScrollEvent that = (EnableScrollEvent) other;
    return isEnabled == that.isEnabled;
  }
}
