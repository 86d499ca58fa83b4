/*
 * Field-free singleton navigation action; every OpenWallet equals every other, so its constant
 * hash code matches equals.
 */
package effects2;

public final class OpenWallet implements NavigationAction {
   public static final OpenWallet INSTANCE = new OpenWallet();

   public String toString() {
      return "OpenWallet";
   }

   public int hashCode() {
      return 945810012;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpenWallet)) {
         return false;
      } else {
         OpenWallet action = (OpenWallet)other;
         return true;
      }
   }
}
