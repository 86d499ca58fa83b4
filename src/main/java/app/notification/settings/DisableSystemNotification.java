/*
 * Stateless NotificationSetting singleton printed as DisableSystemNotification. Any instance of
 * this class equals any other, and all share one fixed hash code.
 */
package app.notification.settings;

public final class DisableSystemNotification implements NotificationSetting {
   public static final DisableSystemNotification INSTANCE = new DisableSystemNotification();

   public String toString() {
      return "DisableSystemNotification";
   }

   public int hashCode() {
      return 628651512;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof DisableSystemNotification) ? false : true;
      }
   }
}
