/*
 * Profile action naming the profile to refuse. Equality compares profileId only and the hash is
 * the id itself, so RefuseFollow(7) hashes to 7 and prints as RefuseFollow(profileId=7).
 */
package profile;

public final class RefuseFollow implements ProfileAction {
   public final int profileId;

   public RefuseFollow(int profileId) {
      this.profileId = profileId;
   }

   public final int getProfileId() {
      return this.profileId;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof RefuseFollow)) {
         return false;
      } else {
         RefuseFollow refusal = (RefuseFollow)other;
         if(this.profileId != refusal.profileId) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      return this.profileId;
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("RefuseFollow(profileId=");
      return builder.append(this.profileId).append(")").toString();
   }
}
