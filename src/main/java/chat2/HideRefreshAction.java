/*
 * Singleton ChannelEvent with no data. Every instance of the class equals every other, hashCode is
 * a fixed constant, and toString gives "OnHideRefresh".
 */
package chat2;

public final class HideRefreshAction implements ChannelEvent {
   public static final HideRefreshAction INSTANCE = new HideRefreshAction();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof HideRefreshAction) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return -1154141016;
   }

   @Override
   public final java.lang.String toString() {
      return "OnHideRefresh";
   }
}
