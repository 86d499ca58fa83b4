/*
 * Navigation action naming one feed by id; equality and hash depend only on feedId, so two
 * OpenFeed(7) values are equal and both hash to 7.
 */
package effects2;

public final class OpenFeed implements NavigationAction {
   public final int feedId;

   public OpenFeed(int feedId) {
      this.feedId = feedId;
   }

   public final int getFeedId() {
      return this.feedId;
   }

   public String toString() {
      return "OpenFeed(feedId=" + this.feedId + ')';
   }

   public int hashCode() {
      return this.feedId;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpenFeed)) {
         return false;
      } else {
         OpenFeed action = (OpenFeed)other;
         return this.feedId == action.feedId;
      }
   }
}
