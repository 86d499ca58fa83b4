/*
 * Singleton ChannelEvent that LoadingStateEmitter sends when a BlockState is private. Any instance
 * equals any other, hashCode is a fixed constant, and toString gives "ToastPrivateProfile".
 */
package chat2;

public final class ToastPrivateProfileAction implements ChannelEvent {
   public static final ToastPrivateProfileAction INSTANCE = new ToastPrivateProfileAction();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof ToastPrivateProfileAction) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return -1546879237;
   }

   @Override
   public final java.lang.String toString() {
      return "ToastPrivateProfile";
   }
}
