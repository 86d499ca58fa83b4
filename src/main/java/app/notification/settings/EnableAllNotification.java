/*
 * Stateless NotificationSetting singleton printed as EnableAllNotification. Any instance of this
 * class equals any other, and all share one fixed hash code.
 */
package app.notification.settings;

public final class EnableAllNotification implements NotificationSetting {
   public static final EnableAllNotification INSTANCE = new EnableAllNotification();

   public String toString() {
      return "EnableAllNotification";
   }

   public int hashCode() {
      return 334885983;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof EnableAllNotification) ? false : true;
      }
   }
}
