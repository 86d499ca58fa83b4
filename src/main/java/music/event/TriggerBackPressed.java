/*
 * Stateless singleton screen event where equals accepts any instance of the class, which keeps the
 * fixed hashCode constant consistent with it.
 */
package music.event;

public final class TriggerBackPressed implements MusicScreenEvent {

  public static final TriggerBackPressed INSTANCE = new TriggerBackPressed();

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof TriggerBackPressed)) return false;
    TriggerBackPressed otherEvent = (TriggerBackPressed) other;
    return true;
  }

  @Override
  public final int hashCode() {
    return -814952597;
  }

  @Override
  public final String toString() {
    return "TriggerBackPressed";
  }
}
