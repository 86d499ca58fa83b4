package app.auth.login

// Params class for checking phone number existence
data class PhoneNumberParams(
    val phoneNumber: String,
    val phoneNumberRequestType: String = "FIREBASE"
) {
    /**
     * Same fields as the generated form, but labelled "Params".
     */
    override fun toString(): String =
        "Params(phoneNumber=$phoneNumber, phoneNumberRequestType=$phoneNumberRequestType)"
}
