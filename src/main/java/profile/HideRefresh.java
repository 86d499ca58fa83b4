/*
 * Stateless singleton profile event; equality is by type only, with a constant hash and its class
 * name as text.
 */
package profile;

public final class HideRefresh implements ProfileEvent {
   public static final HideRefresh instance = new HideRefresh();

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other instanceof HideRefresh) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return 1185445774;
   }

   @Override
   public String toString() {
      return "HideRefresh";
   }
}
