/*
 * Singleton navigation action with no fields; every OpenPointsEarned equals every other, so the
 * constant hash code stays consistent with equals.
 */
package effects2;

public final class OpenPointsEarned implements NavigationAction {
   public static final OpenPointsEarned INSTANCE = new OpenPointsEarned();

   public String toString() {
      return "OpenPointsEarned";
   }

   public int hashCode() {
      return 1089383773;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpenPointsEarned)) {
         return false;
      } else {
         OpenPointsEarned action = (OpenPointsEarned)other;
         return true;
      }
   }
}
