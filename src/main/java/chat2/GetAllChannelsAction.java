/*
 * Singleton ChannelListAction that asks for every channel. Any two instances compare equal,
 * hashCode is a fixed constant so equal instances hash alike, and toString gives "GetAllChannels".
 */
package chat2;

public final class GetAllChannelsAction implements ChannelListAction {
   public static final GetAllChannelsAction INSTANCE = new GetAllChannelsAction();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equality depends only on the class, so a stray second instance still matches INSTANCE.
         return !(other instanceof GetAllChannelsAction) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return -464972337;
   }

   @Override
   public final java.lang.String toString() {
      return "GetAllChannels";
   }
}
