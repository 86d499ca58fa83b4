/*
 * Stateless singleton profile event: any ReloadLocalPersonalProfile equals any other, every
 * instance returns the same constant hash, and toString yields the bare class name.
 */
package profile;

public final class ReloadLocalPersonalProfile implements ProfileEvent {
   public static final ReloadLocalPersonalProfile instance = new ReloadLocalPersonalProfile();

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other instanceof ReloadLocalPersonalProfile) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return 885033634;
   }

   @Override
   public String toString() {
      return "ReloadLocalPersonalProfile";
   }
}
