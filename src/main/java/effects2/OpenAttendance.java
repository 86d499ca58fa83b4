/*
 * Stateless singleton navigation action; all OpenAttendance instances compare equal, so the fixed
 * hash code keeps hashed collections consistent with equals.
 */
package effects2;

public final class OpenAttendance implements NavigationAction {
   public static final OpenAttendance INSTANCE = new OpenAttendance();

   public String toString() {
      return "OpenAttendance";
   }

   public int hashCode() {
      return -1248489524;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpenAttendance)) {
         return false;
      } else {
         OpenAttendance action = (OpenAttendance)other;
         return true;
      }
   }
}
