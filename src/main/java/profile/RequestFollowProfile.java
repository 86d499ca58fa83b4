/*
 * Profile action carrying a profile id and a public flag, with equality on both fields. The hash
 * is id * 31 plus 1 when public and 0 otherwise, so id 10 public gives 311 and id 10 private gives
 * 310.
 */
package profile;

public final class RequestFollowProfile implements ProfileAction {
   public final boolean isPublic;
   public final int profileId;

   public RequestFollowProfile(int profileId, boolean isPublic) {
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
      } else if(!(other instanceof RequestFollowProfile)) {
         return false;
      } else {
         RequestFollowProfile request = (RequestFollowProfile)other;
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

      // Overflow for large ids wraps around, which only changes the hash value, not equality.
      return id * 31 + publicBit;
   }

   @Override
   public String toString() {
      return "RequestFollowProfile(profileId=" + this.profileId + ", isPublic=" + this.isPublic + ")";
   }
}
