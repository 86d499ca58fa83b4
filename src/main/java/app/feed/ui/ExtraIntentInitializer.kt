package app.feed.ui

import android.content.Intent

/**
 * Mode 0 puts the deeplink alarm type and result, any other mode puts the MCC and the phone number.
 */
class ExtraIntentInitializer(private val firstExtra: String, private val secondExtra: String, private val mode: Int) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        when (mode) {
            // Mode 0 reads both values as the deeplink alarm pair; every other mode, not only 1,
            // reads them as MCC and phone number.
            0 -> {
                intent.putExtra("DeeplinkAlarmType", firstExtra)
                intent.putExtra("DeeplinkAlarmResult", secondExtra)
            }
            else -> {
                intent.putExtra("MCC", firstExtra)
                intent.putExtra("PHONE_NUMBER", secondExtra)
            }
        }
    }

}
