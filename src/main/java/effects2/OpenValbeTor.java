/*
 * Stateless singleton navigation action; all OpenValbeTor instances compare equal, so one fixed
 * hash code keeps equals consistent.
 */
package effects2;

public final class OpenValbeTor implements NavigationAction {
   public static final OpenValbeTor INSTANCE = new OpenValbeTor();

   public String toString() {
      return "OpenValbeTor";
   }

   public int hashCode() {
      return -42814288;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpenValbeTor)) {
         return false;
      } else {
         OpenValbeTor action = (OpenValbeTor)other;
         return true;
      }
   }
}
