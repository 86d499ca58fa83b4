/*
 * Profile action carrying a profile id and a public flag. Equality compares both fields. The hash
 * is id * 31 plus 1 or 0, so id 5 public hashes to 156 and id 5 private to 155.
 */
package profile;

public final class DeleteFollowRequest implements ProfileAction {
   public final boolean isPublic;
   public final int profileId;

   public DeleteFollowRequest(int profileId, boolean isPublic) {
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
      } else if(!(other instanceof DeleteFollowRequest)) {
         return false;
      } else {
         DeleteFollowRequest request = (DeleteFollowRequest)other;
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

      // Large ids overflow and wrap silently, which still yields a usable hash.
      return id * 31 + publicBit;
   }

   @Override
   public String toString() {
      return "DeleteFollowRequest(profileId=" + this.profileId + ", isPublic=" + this.isPublic + ")";
   }
}
