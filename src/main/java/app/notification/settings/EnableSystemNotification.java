/*
 * Stateless NotificationSetting singleton printed as EnableSystemNotification. Any instance of
 * this class equals any other, and all share one fixed hash code.
 */
package app.notification.settings;

public final class EnableSystemNotification implements NotificationSetting {
   public static final EnableSystemNotification INSTANCE = new EnableSystemNotification();

   public String toString() {
      return "EnableSystemNotification";
   }

   public int hashCode() {
      return 180766887;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof EnableSystemNotification) ? false : true;
      }
   }
}
