/*
 * Stateless NavigationAction offered as a shared instance. Equality is by type alone, so hashCode
 * returns one constant and toString the name MoveSelectPage.
 */
package app.ui.actions;

public final class MoveSelectPageAction implements NavigationAction {
   public static final MoveSelectPageAction instance = new MoveSelectPageAction();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof MoveSelectPageAction;
      }
   }

   @Override
   public final int hashCode() {
      return 1883231090;
   }

   @Override
   public final String toString() {
      return "MoveSelectPage";
   }
}
