/*
 * handleAction copies this value into mccState. A null value resets the code, which makes
 * combinedState false.
 */
package app.editprofile.phone

data class UpdateMccEvent(val mcc: String?) : EditProfilePhoneAction {
    override fun toString(): String = "UpdateMCC(mcc=" + mcc + ")"
}
