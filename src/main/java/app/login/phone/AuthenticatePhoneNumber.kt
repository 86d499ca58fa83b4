/*
 * Effect asking for phone verification of a country code plus number.
 */
package app.login.phone

data class AuthenticatePhoneNumber(val mcc: String, val phone: String) : PhoneLoginEffect
