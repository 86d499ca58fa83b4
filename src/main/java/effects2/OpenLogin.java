/*
 * Field-free singleton navigation action; any OpenLogin equals any other, so its fixed hash code
 * matches equals.
 */
package effects2;

public final class OpenLogin implements NavigationAction {
   public static final OpenLogin INSTANCE = new OpenLogin();

   public String toString() {
      return "OpenLogin";
   }

   public int hashCode() {
      return -671973210;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpenLogin)) {
         return false;
      } else {
         OpenLogin action = (OpenLogin)other;
         return true;
      }
   }
}
