/*
 * Singleton navigation action with no state; every OpenFanCOTP instance is equal, so the constant
 * hash code satisfies equals.
 */
package effects2;

public final class OpenFanCOTP implements NavigationAction {
   public static final OpenFanCOTP INSTANCE = new OpenFanCOTP();

   public String toString() {
      return "OpenFanCOTP";
   }

   public int hashCode() {
      return 1348249464;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpenFanCOTP)) {
         return false;
      } else {
         OpenFanCOTP action = (OpenFanCOTP)other;
         return true;
      }
   }
}
