/*
 * Stateless singleton navigation action; all OpenLevel instances are equal, so one constant hash
 * code suffices.
 */
package effects2;

public final class OpenLevel implements NavigationAction {
   public static final OpenLevel INSTANCE = new OpenLevel();

   public String toString() {
      return "OpenLevel";
   }

   public int hashCode() {
      return -672256831;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpenLevel)) {
         return false;
      } else {
         OpenLevel action = (OpenLevel)other;
         return true;
      }
   }
}
