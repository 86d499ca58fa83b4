/*
 * Checks a phone number by joining mcc and the number behind a plus sign and asking libphonenumber
 * whether the result is valid.
 */
package app.view.effects

import com.google.i18n.phonenumbers.PhoneNumberUtil

object PhoneNumberValidator {
    fun isValidPhone(mcc: String, phoneNumber: String): Boolean {
        var bool = false;
        val phoneUtil = PhoneNumberUtil.getInstance();
        try {
            val phoneNum = phoneUtil.parse("+$mcc$phoneNumber", null)
            bool = phoneUtil.isValidNumber(phoneNum)
        } catch (e: Exception) {
        }
        return bool
    }
}
