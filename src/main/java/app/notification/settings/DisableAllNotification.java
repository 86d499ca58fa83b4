/*
 * Stateless NotificationSetting singleton printed as DisableAllNotification. Any instance of this
 * class equals any other, and all share one fixed hash code.
 */
package app.notification.settings;

public final class DisableAllNotification implements NotificationSetting {
   public static final DisableAllNotification INSTANCE = new DisableAllNotification();

   public String toString() {
      return "DisableAllNotification";
   }

   public int hashCode() {
      return -1716637522;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof DisableAllNotification) ? false : true;
      }
   }
}
