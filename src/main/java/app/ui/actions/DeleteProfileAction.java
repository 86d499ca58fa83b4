/*
 * Stateless ProfileAction exposed through the shared instance field. equals accepts any
 * DeleteProfileAction, so a single fixed hashCode keeps equals and hashCode consistent.
 */
package app.ui.actions;

public final class DeleteProfileAction implements ProfileAction {
   public static final DeleteProfileAction instance = new DeleteProfileAction();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof DeleteProfileAction;
      }
   }

   @Override
   public final int hashCode() {
      return 2067245427;
   }

   @Override
   public final String toString() {
      return "DeleteProfile";
   }
}
