/*
 * Singleton navigation action with no state; any OpenTVOTP equals any other, so its hash code is
 * constant.
 */
package effects2;

public final class OpenTVOTP implements NavigationAction {
   public static final OpenTVOTP INSTANCE = new OpenTVOTP();

   public String toString() {
      return "OpenTVOTP";
   }

   public int hashCode() {
      return -665353562;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpenTVOTP)) {
         return false;
      } else {
         OpenTVOTP action = (OpenTVOTP)other;
         return true;
      }
   }
}
