/*
 * Screen event that carries whether a search history exists, with equality resting on that one
 * flag.
 */
package music.event;

public final class OnCheckedSearchHistory implements MusicScreenEvent {

  public final boolean isExistHistory;

  public OnCheckedSearchHistory(boolean isExistHistory) {
    this.isExistHistory = isExistHistory;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof OnCheckedSearchHistory)) return false;
    OnCheckedSearchHistory otherEvent = (OnCheckedSearchHistory) other;
    return isExistHistory == otherEvent.isExistHistory;
  }

  @Override
  public final int hashCode() {
    // Gives 1 for true and 0 for false, so equal events always share a hash code, as equals
    // compares only the flag.
    int value = isExistHistory ? 1 : 0;
    return value != 0 ? 1 : value;
  }

  @Override
  public final String toString() {
    return new StringBuilder("OnCheckedSearchHistory(isExistHistory=").append(isExistHistory).append(")").toString();
  }
}
