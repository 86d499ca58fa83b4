/*
 * A stateless avatar action reached through INSTANCE. Every UploadAvatar is equal to every other,
 * and hashCode returns one fixed constant.
 */
package app.editprofile.avatar;

public final class UploadAvatar implements AvatarAction {
   public static final UploadAvatar INSTANCE;

   public boolean equals(Object o) {
      if(this != o) {
         if(!(o instanceof UploadAvatar)) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      return 33430768;
   }

   public String toString() {
      return "UploadAvatar";
   }

   static {
      UploadAvatar instance = new UploadAvatar();
      INSTANCE = instance;
   }
}
