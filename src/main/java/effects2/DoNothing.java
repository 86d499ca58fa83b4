/*
 * Stateless singleton navigation action; any DoNothing equals any other, so the fixed hash and
 * constant name stay consistent with equals.
 */
package effects2;

public final class DoNothing implements NavigationAction {
   public static final DoNothing INSTANCE = new DoNothing();

   public String toString() {
      return "DoNothing";
   }

   public int hashCode() {
      return 1414961705;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DoNothing)) {
         return false;
      } else {
         DoNothing action = (DoNothing)other;
         return true;
      }
   }
}
