/*
 * Seven shared setters, one per variant 0 to 6, are invoked on an Intent before it is launched.
 * Only levelPageIntent and earnedPageIntent write init_page_key; the others leave the Intent
 * untouched.
 */
package app.feed.ui

import android.content.Intent

/**
 * Variants 1 and 3 preselect the initial page; all other variants add no extras.
 */
class InitPageIntentSetter(private val variant: Int) : (Intent) -> Unit {

    companion object {
        val fanCOtpIntent = InitPageIntentSetter(0)
        val levelPageIntent = InitPageIntentSetter(1)
        val missionIntent = InitPageIntentSetter(2)
        val earnedPageIntent = InitPageIntentSetter(3)
        val sensitiveSettingIntent = InitPageIntentSetter(4)
        val tvOtpIntent = InitPageIntentSetter(5)
        val plainIntent = InitPageIntentSetter(6)
    }

    /**
     * Any other variant number, including ones outside 0 to 6, matches no branch and adds nothing.
     */
    override fun invoke(intent: Intent) {
        when (variant) {
            1 -> {
                intent.putExtra("init_page_key", "init_page_level")
            }
            3 -> {
                intent.putExtra("init_page_key", "init_page_earned")
            }
        }
    }

}
