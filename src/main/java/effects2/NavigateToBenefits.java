/*
 * Stateless singleton navigation action; every NavigateToBenefits instance is equal to every
 * other, which keeps its constant hash code consistent with equals.
 */
package effects2;

public final class NavigateToBenefits implements NavigationAction {
   public static final NavigateToBenefits INSTANCE = new NavigateToBenefits();

   public String toString() {
      return "NavigateToBenefits";
   }

   public int hashCode() {
      return -1919416031;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NavigateToBenefits)) {
         return false;
      } else {
         NavigateToBenefits action = (NavigateToBenefits)other;
         return true;
      }
   }
}
