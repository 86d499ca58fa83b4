// Stand-in for the Firebase credentials and their providers (see FirebaseAuth.kt): Google and Facebook
// credentials sign in locally, and so does Apple's web sign-in (its local account); phone verification by SMS
// can't run here. As the real service does for the test phone numbers a project registers (no SMS, a fixed
// code), a test's own call (PhoneAuthProvider.addTestPhoneNumber) registers a number with its code; only such a
// number gets a code.
package com.google.firebase.auth

/** A provider's proof of an account; [account] names that account (its token or number), so that it keeps one uid. */
open class AuthCredential(val provider: String, internal val account: String? = null)

class PhoneAuthCredential(val verificationId: String, val smsCode: String) :
    AuthCredential("phone", verificationId.removePrefix("verification:"))

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential("google.com", idToken)
}

object FacebookAuthProvider {
    @JvmStatic
    fun getCredential(accessToken: String): AuthCredential = AuthCredential("facebook.com", accessToken)
}

/**
 * A sign-in through the provider's own web page (Apple), which can't be shown here: it stands for the
 * provider's local account (one for each provider in the process, so it keeps one uid).
 */
class OAuthProvider private constructor(val providerId: String) {
    internal fun localCredential(): AuthCredential = AuthCredential(providerId, localAccounts.getOrPut(providerId) { java.util.UUID.randomUUID().toString() })

    class Builder internal constructor(private val providerId: String) {
        private val parameters = mutableMapOf<String, String>()
        private var scopes: List<String> = emptyList()

        fun setScopes(scopes: List<String>): Builder = apply { this.scopes = scopes }

        fun addCustomParameter(name: String, value: String): Builder = apply { parameters[name] = value }

        fun build(): OAuthProvider = OAuthProvider(providerId)
    }

    companion object {
        private val localAccounts = mutableMapOf<String, String>()

        @JvmStatic
        fun newBuilder(providerId: String, auth: FirebaseAuth): Builder = Builder(providerId)
    }
}

/**
 * Phone sign-in: Firebase sends the code by SMS, which can't happen here, so each verification
 * fails at once through the callbacks with the error Firebase gives when it can't send the code;
 * a test number (addTestPhoneNumber) gets its code "sent", and signs in with that code only.
 */
object PhoneAuthProvider {
    private val testNumbers = mutableMapOf<String, String>()

    /** Registers a test's own number ("+821012345678") with its fixed code; tests alone call this. */
    @JvmStatic
    fun addTestPhoneNumber(phoneNumber: String, smsCode: String) {
        testNumbers[phoneNumber] = smsCode
    }

    /** Whether [credential] carries the code of the test number its verification was sent to. */
    internal fun isValid(credential: PhoneAuthCredential): Boolean =
        testNumbers[credential.verificationId.removePrefix("verification:")] == credential.smsCode

    @JvmStatic
    fun getCredential(verificationId: String, smsCode: String): PhoneAuthCredential = PhoneAuthCredential(verificationId, smsCode)

    @JvmStatic
    fun verifyPhoneNumber(options: PhoneAuthOptions) {
        if (options.phoneNumber in testNumbers) {
            options.callbacks.onCodeSent("verification:" + options.phoneNumber, ForceResendingToken())
            return
        }
        options.callbacks.onVerificationFailed(
            FirebaseAuthException("ERROR_QUOTA_EXCEEDED", "No SMS can be sent to ${options.phoneNumber} here"),
        )
    }

    /** Lets a verification be sent again without a new session. */
    class ForceResendingToken internal constructor()

    abstract class OnVerificationStateChangedCallbacks {
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}

        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)

        abstract fun onVerificationFailed(e: com.google.firebase.FirebaseException)
    }
}

class PhoneAuthOptions private constructor(val phoneNumber: String, val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks) {
    class Builder internal constructor() {
        private var phoneNumber = ""
        private var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null

        fun setPhoneNumber(phoneNumber: String): Builder = apply { this.phoneNumber = phoneNumber }

        fun setTimeout(timeout: Long, unit: java.util.concurrent.TimeUnit): Builder = this

        fun setActivity(activity: android.app.Activity): Builder = this

        fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks): Builder = apply { this.callbacks = callbacks }

        fun setForceResendingToken(token: PhoneAuthProvider.ForceResendingToken): Builder = this

        fun build(): PhoneAuthOptions = PhoneAuthOptions(phoneNumber, checkNotNull(callbacks) { "callbacks are required" })
    }

    companion object {
        @JvmStatic
        fun newBuilder(auth: FirebaseAuth): Builder = Builder()
    }
}
