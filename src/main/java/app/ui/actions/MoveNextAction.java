/*
 * Stateless ProfileAction with a shared instance. Any MoveNextAction equals any other, and
 * hashCode is the same constant for all of them.
 */
package app.ui.actions;

public final class MoveNextAction implements ProfileAction {
   public static final MoveNextAction instance = new MoveNextAction();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof MoveNextAction;
      }
   }

   @Override
   public final int hashCode() {
      return 1980289359;
   }

   @Override
   public final String toString() {
      return "MoveNext";
   }
}
