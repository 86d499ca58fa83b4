/*
 * Stateless singleton navigation action; every OpenSetting compares equal to every other, matching
 * its single fixed hash code.
 */
package effects2;

public final class OpenSetting implements NavigationAction {
   public static final OpenSetting INSTANCE = new OpenSetting();

   public String toString() {
      return "OpenSetting";
   }

   public int hashCode() {
      return 122438733;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpenSetting)) {
         return false;
      } else {
         OpenSetting action = (OpenSetting)other;
         return true;
      }
   }
}
