/*
 * Immutable value that holds an int state; its equality, hash and string form all come from that
 * one field.
 */
package gallery.picker;

public final class ChangeMotionState implements SetLoadingJob {
   public final int state;

   public ChangeMotionState(int state) {
      this.state = state;
   }

   public final int getState() {
      return this.state;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof ChangeMotionState)) {
            return false;
         }

         ChangeMotionState that = (ChangeMotionState)other;
         if (this.state != that.state) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      // Using the int itself as the hash keeps hashing consistent with equals, because equal
      // states give equal hashes: for example, state 3 hashes to 3.
      return this.state;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("ChangeMotionState(state=");
      builder.append(this.state);
      builder.append(")");
      return builder.toString();
   }
}
