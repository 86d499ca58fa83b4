/*
 * Profile action carrying a profile id and a public flag, compared on both fields. The hash is id
 * * 31 plus 1 or 0, so id 2 public gives 63 and id 2 private gives 62.
 */
package profile;

public final class UnFollowProfile implements ProfileAction {
   public final boolean isPublic;
   public final int profileId;

   public UnFollowProfile(int profileId, boolean isPublic) {
      this.profileId = profileId;
      this.isPublic = isPublic;
   }

   public final int getProfileId() {
      return this.profileId;
   }

   public final boolean isPublic() {
      return this.isPublic;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof UnFollowProfile)) {
         return false;
      } else {
         UnFollowProfile request = (UnFollowProfile)other;
         if(this.profileId != request.profileId) {
            return false;
         } else if(this.isPublic != request.isPublic) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      int id = this.profileId;
      boolean publicFlag = this.isPublic;
      byte publicBit = 1;
      if(!publicFlag) {
         publicBit = 0;
      }

      // Large ids wrap on overflow; equal actions still produce equal hashes.
      return id * 31 + publicBit;
   }

   @Override
   public String toString() {
      return "UnFollowProfile(profileId=" + this.profileId + ", isPublic=" + this.isPublic + ")";
   }
}
