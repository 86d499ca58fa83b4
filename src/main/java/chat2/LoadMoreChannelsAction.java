/*
 * Singleton ChannelListAction that asks for the next page of channels. Equality holds for any
 * instance of the class, hashCode returns a constant so equal instances hash alike, and toString
 * gives "LoadMoreChannels".
 */
package chat2;

public final class LoadMoreChannelsAction implements ChannelListAction {
   public static final LoadMoreChannelsAction INSTANCE = new LoadMoreChannelsAction();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Only the class is compared; the object holds no fields.
         return !(other instanceof LoadMoreChannelsAction) ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return 647741375;
   }

   @Override
   public final java.lang.String toString() {
      return "LoadMoreChannels";
   }
}
