/*
 * Stateless singleton profile event whose equality depends only on type; the hash is a fixed
 * constant and toString gives the bare name.
 */
package profile;

public final class RefreshProfile implements ProfileEvent {
   public static final RefreshProfile instance = new RefreshProfile();

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other instanceof RefreshProfile) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return 1655053785;
   }

   @Override
   public String toString() {
      return "RefreshProfile";
   }
}
