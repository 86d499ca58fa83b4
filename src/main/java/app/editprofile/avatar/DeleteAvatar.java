/*
 * A stateless avatar action with one shared INSTANCE. equals accepts any DeleteAvatar, and
 * hashCode is a fixed constant, so all instances compare and hash alike.
 */
package app.editprofile.avatar;

public final class DeleteAvatar implements AvatarAction {
   public static final DeleteAvatar INSTANCE;

   public boolean equals(Object o) {
      if(this != o) {
         if(!(o instanceof DeleteAvatar)) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      return 961457434;
   }

   public String toString() {
      return "DeleteAvatar";
   }

   static {
      DeleteAvatar instance = new DeleteAvatar();
      INSTANCE = instance;
   }
}
