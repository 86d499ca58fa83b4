/*
 * Stateless singleton navigation action; any OpenChat equals any other, so one fixed hash code
 * matches equals.
 */
package effects2;

public final class OpenChat implements NavigationAction {
   public static final OpenChat INSTANCE = new OpenChat();

   public String toString() {
      return "OpenChat";
   }

   public int hashCode() {
      return -1407424901;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpenChat)) {
         return false;
      } else {
         OpenChat action = (OpenChat)other;
         return true;
      }
   }
}
