/*
 * handleAction copies the number into phoneNumberState exactly as typed. toString labels it
 * UpdateNewPhone.
 */
package app.editprofile.phone

data class UpdateNewPhoneEvent(val newPhone: String?) : EditProfilePhoneAction {
    override fun toString(): String = "UpdateNewPhone(newPhone=" + newPhone + ")"
}
