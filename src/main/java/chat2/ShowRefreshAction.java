/*
 * Singleton ChannelEvent with no data. Every instance equals every other, hashCode is a fixed
 * constant, and toString gives "OnShowRefresh".
 */
package chat2;

public final class ShowRefreshAction implements ChannelEvent {
   public static final ShowRefreshAction INSTANCE = new ShowRefreshAction();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof ShowRefreshAction) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return -645570931;
   }

   @Override
   public final java.lang.String toString() {
      return "OnShowRefresh";
   }
}
