/*
 * Singleton profile action without fields; any two Refresh instances are equal and hash to the
 * same constant.
 */
package profile;

public final class Refresh implements ProfileAction {
   public static final Refresh instance = new Refresh();

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other instanceof Refresh) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return -470843461;
   }

   @Override
   public String toString() {
      return "Refresh";
   }
}
