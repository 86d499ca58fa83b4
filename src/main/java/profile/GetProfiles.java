/*
 * Singleton profile action with no state; all GetProfiles instances are equal and share one fixed
 * hash and name.
 */
package profile;

public final class GetProfiles implements ProfileAction {
   public static final GetProfiles instance = new GetProfiles();

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other instanceof GetProfiles) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return -279419328;
   }

   @Override
   public String toString() {
      return "GetProfiles";
   }
}
