/*
 * Stateless NotificationSetting singleton printed as DisableMarketingNotification. Equality holds
 * for any instance of this class, and the hash code is one fixed constant.
 */
package app.notification.settings;

public final class DisableMarketingNotification implements NotificationSetting {
   public static final DisableMarketingNotification INSTANCE = new DisableMarketingNotification();

   public String toString() {
      return "DisableMarketingNotification";
   }

   public int hashCode() {
      return -2050312141;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof DisableMarketingNotification) ? false : true;
      }
   }
}
