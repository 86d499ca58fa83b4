/*
 * Maps DeepLinkResult.Status ordinals to small case numbers: FOUND to 1, NOT_FOUND to 2, and every
 * other status to 0, the array default.
 */
package effects2;

import com.appsflyer.deeplink.DeepLinkResult;

public abstract class DeepLinkStatusMap {
   public static final int[] $SwitchMap$com$appsflyer$deeplink$DeepLinkResult$Status;

   // Lookup table used to switch over DeepLinkResult.Status values
   static {
      int[] statuses = new int[DeepLinkResult.Status.values().length];
      // Catching NoSuchFieldError keeps class setup from failing if the enum lacks this constant.
      try {
         statuses[DeepLinkResult.Status.FOUND.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         statuses[DeepLinkResult.Status.NOT_FOUND.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$appsflyer$deeplink$DeepLinkResult$Status = statuses;
   }
}
