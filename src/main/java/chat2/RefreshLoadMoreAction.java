/*
 * Singleton ChannelEvent with no data. Equality holds for any instance of the class, hashCode is a
 * constant so equal instances hash alike, and toString gives "OnRefreshLoadMore".
 */
package chat2;

public final class RefreshLoadMoreAction implements ChannelEvent {
   public static final RefreshLoadMoreAction INSTANCE = new RefreshLoadMoreAction();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof RefreshLoadMoreAction) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return 1395532613;
   }

   @Override
   public final java.lang.String toString() {
      return "OnRefreshLoadMore";
   }
}
