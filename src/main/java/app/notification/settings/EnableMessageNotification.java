/*
 * Stateless NotificationSetting singleton printed as EnableMessageNotification. Any instance of
 * this class equals any other, and all share one fixed hash code.
 */
package app.notification.settings;

public final class EnableMessageNotification implements NotificationSetting {
   public static final EnableMessageNotification INSTANCE = new EnableMessageNotification();

   public String toString() {
      return "EnableMessageNotification";
   }

   public int hashCode() {
      return 1475231813;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof EnableMessageNotification) ? false : true;
      }
   }
}
