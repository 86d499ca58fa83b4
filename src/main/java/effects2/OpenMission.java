/*
 * Singleton navigation action without state; every OpenMission compares equal, so a constant hash
 * code keeps equals consistent.
 */
package effects2;

public final class OpenMission implements NavigationAction {
   public static final OpenMission INSTANCE = new OpenMission();

   public String toString() {
      return "OpenMission";
   }

   public int hashCode() {
      return -794052727;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpenMission)) {
         return false;
      } else {
         OpenMission action = (OpenMission)other;
         return true;
      }
   }
}
