/*
 * A stateless avatar action exposed as the single INSTANCE. equals treats every DeleteCacheAvatar
 * as equal, and hashCode returns one fixed constant.
 */
package app.editprofile.avatar;

public final class DeleteCacheAvatar implements AvatarAction {
   public static final DeleteCacheAvatar INSTANCE;

   public boolean equals(Object o) {
      if(this != o) {
         if(!(o instanceof DeleteCacheAvatar)) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      return -1164347302;
   }

   public String toString() {
      return "DeleteCacheAvatar";
   }

   static {
      DeleteCacheAvatar instance = new DeleteCacheAvatar();
      INSTANCE = instance;
   }
}
