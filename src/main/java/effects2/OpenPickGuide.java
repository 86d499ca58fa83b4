/*
 * Stateless singleton navigation action; all OpenPickGuide instances are equal, which the single
 * fixed hash code and name reflect.
 */
package effects2;

public final class OpenPickGuide implements NavigationAction {
   public static final OpenPickGuide INSTANCE = new OpenPickGuide();

   public String toString() {
      return "OpenPickGuide";
   }

   public int hashCode() {
      return -1283300840;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpenPickGuide)) {
         return false;
      } else {
         OpenPickGuide action = (OpenPickGuide)other;
         return true;
      }
   }
}
