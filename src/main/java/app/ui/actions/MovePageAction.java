/*
 * Stateless NavigationAction with a shared instance. Every MovePageAction compares equal, so one
 * constant hash and one fixed string describe them all.
 */
package app.ui.actions;

public final class MovePageAction implements NavigationAction {
   public static final MovePageAction instance = new MovePageAction();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof MovePageAction;
      }
   }

   @Override
   public final int hashCode() {
      return -1901090410;
   }

   @Override
   public final String toString() {
      return "MovePage";
   }
}
