/*
 * Stateless singleton of the SetLoadingJob type, printed as SendOTP. Any instance equals any other
 * and all share one fixed hash code.
 */
package app.editprofile.phone;

public final class SendOtpAction implements SetLoadingJob {
   public static final SendOtpAction INSTANCE = new SendOtpAction();

   public String toString() {
      return "SendOTP";
   }

   public int hashCode() {
      return 184862617;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof SendOtpAction) ? false : true;
      }
   }
}
