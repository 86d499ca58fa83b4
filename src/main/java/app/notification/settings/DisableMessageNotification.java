/*
 * Stateless NotificationSetting singleton printed as DisableMessageNotification. Equality holds
 * for any instance of this class, and the hash code is one fixed constant.
 */
package app.notification.settings;

public final class DisableMessageNotification implements NotificationSetting {
   public static final DisableMessageNotification INSTANCE = new DisableMessageNotification();

   public String toString() {
      return "DisableMessageNotification";
   }

   public int hashCode() {
      return -1820213996;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof DisableMessageNotification) ? false : true;
      }
   }
}
