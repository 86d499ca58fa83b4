/*
 * Stateless singleton navigation action; because all OpenInboxFollowRequest instances compare
 * equal, its constant hash code and fixed name are consistent with equals.
 */
package effects2;

public final class OpenInboxFollowRequest implements NavigationAction {
   public static final OpenInboxFollowRequest INSTANCE = new OpenInboxFollowRequest();

   public String toString() {
      return "OpenInboxFollowRequest";
   }

   public int hashCode() {
      return 146073243;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpenInboxFollowRequest)) {
         return false;
      } else {
         OpenInboxFollowRequest action = (OpenInboxFollowRequest)other;
         return true;
      }
   }
}
