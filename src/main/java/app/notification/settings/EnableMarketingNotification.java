/*
 * Stateless NotificationSetting singleton printed as EnableMarketingNotification. Equality holds
 * for any instance of this class, and the hash code is one fixed constant.
 */
package app.notification.settings;

public final class EnableMarketingNotification implements NotificationSetting {
   public static final EnableMarketingNotification INSTANCE = new EnableMarketingNotification();

   public String toString() {
      return "EnableMarketingNotification";
   }

   public int hashCode() {
      return -517786844;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof EnableMarketingNotification) ? false : true;
      }
   }
}
