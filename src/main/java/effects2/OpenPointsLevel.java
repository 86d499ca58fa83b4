/*
 * Stateless singleton navigation action; any two OpenPointsLevel instances compare equal, so one
 * fixed hash code fits equals.
 */
package effects2;

public final class OpenPointsLevel implements NavigationAction {
   public static final OpenPointsLevel INSTANCE = new OpenPointsLevel();

   public String toString() {
      return "OpenPointsLevel";
   }

   public int hashCode() {
      return -1897933858;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpenPointsLevel)) {
         return false;
      } else {
         OpenPointsLevel action = (OpenPointsLevel)other;
         return true;
      }
   }
}
