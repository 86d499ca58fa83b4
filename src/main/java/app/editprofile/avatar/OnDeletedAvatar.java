package app.editprofile.avatar;

/**
 * Event sent after the server confirms an avatar deletion; all instances are equal.
 */
public final class OnDeletedAvatar implements ProfileEvent {
   public static final OnDeletedAvatar INSTANCE;

   public boolean equals(Object o) {
      if(this != o) {
         if(!(o instanceof OnDeletedAvatar)) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      return 482060850;
   }

   public String toString() {
      return "OnDeletedAvatar";
   }

   static {
      OnDeletedAvatar instance = new OnDeletedAvatar();
      INSTANCE = instance;
   }
}
