/*
 * One-time code paired with a time value, compared and hashed as a value.
 */
package io.ixteto.core.data.model

class SettingAuthOTP(val code: String, val timeMs: Long) {
    /**
     * Both fields must match, so the same code with a different timeMs is a different value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingAuthOTP) return false

        if (code != other.code) return false
        if (timeMs != other.timeMs) return false

        return true
    }

    /**
     * For timeMs=0 the result is 31 times the code's hash, because a Long of 0 hashes to 0.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + timeMs.hashCode()
        return result
    }

    override fun toString(): String = "SettingAuthOTP(code=$code, timeMs=$timeMs)"
}
