/*
 * Field-free singleton navigation action; all OpenQNA instances are equal, so a constant hash code
 * suffices.
 */
package effects2;

public final class OpenQNA implements NavigationAction {
   public static final OpenQNA INSTANCE = new OpenQNA();

   public String toString() {
      return "OpenQNA";
   }

   public int hashCode() {
      return -45388191;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpenQNA)) {
         return false;
      } else {
         OpenQNA action = (OpenQNA)other;
         return true;
      }
   }
}
