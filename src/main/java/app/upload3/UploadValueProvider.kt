/*
 * Supplies one value per index for the upload screen, the way a lazy initializer would: listeners,
 * adapters, the send button's transition drawable, a list decoration, dimension values and the
 * parcelable extras read from the launching intent. The index is fixed at construction, and
 * getSpacing and getPixelSize branch on it too, so each returns its specialised value only for the
 * indexes routed to it.
 */
package app.upload3

import android.graphics.drawable.TransitionDrawable
import android.os.Build
import android.os.Parcelable
import app.binding.ChatScreenBinding
import q9.CoroutineLauncher
import app.decoration.SpaceDecorationFactory
import app.display.DisplayUtils
import app.upload2.HashTagAdapter
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.data.model.UploadArgument
import io.ixteto.th.R
import io.ixteto.ui.ve.upload.main.UploadActivity
import io.ixteto.util.recyclerview.model.VerticalSpaceType

class UploadValueProvider(
    private val activity: UploadActivity,
    private val index: Int
) : Function0<Any?> {

    /**
     * The caller must cast the result to the type its index yields; any index outside 0 to 13
     * reads the upload argument extra.
     */
    override fun invoke(): Any? {
        when (index) {
            0 -> return UploadActivityCallback(activity)
            1 -> return UploadTagAdapter(activity)
            // The cast throws if the send button background is not a TransitionDrawable.
            2 -> return (activity.getBinding() as ChatScreenBinding).sendButton.background as TransitionDrawable
            3 -> return UploadTransitionListener(activity)
            4 -> return HashTagAdapter(UploadActionHandler(activity, 9))
            5 -> return SpaceDecorationFactory.create(
                context = activity,
                spaceValueId = R.dimen.dp15,
                type = VerticalSpaceType.BETWEEN_ONLY
            )

            6 -> return getPixelSize()
            7 -> return getSpacing()
            8 -> return getPixelSize()
            9 -> return getSpacing()
            10 -> {
                val intent = activity.intent
                // API 33 added the typed getParcelableExtra; older versions use the untyped call
                // with a safe cast, which yields null for a missing or mismatched extra.
                return if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("ModifyFeedKey", FeedEntity::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>("ModifyFeedKey") as? FeedEntity
                }
            }
            11 -> return getSpacing()
            12 -> return getPixelSize()
            13 -> return UploadTitleTextWatcher(activity)
            else -> {
                val intent = activity.intent
                return if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("UploadArgumentKey", UploadArgument::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Parcelable>("UploadArgumentKey") as? UploadArgument
                }
            }
        }
    }

    /**
     * Indexes 7 and 9 come from the display and the activity; 11 falls through to the 4 dp
     * default.
     */
    fun getSpacing(): Float {
        return when (index) {
            // Screen width minus getMaxTagCount, e.g. 1080 px wide with 200 gives 880.
            7 -> DisplayUtils.displayMetrics.widthPixels -
                    activity.getMaxTagCount().toFloat()

            9 -> activity.getMaxTagCount().toFloat()

            else -> CoroutineLauncher.dimenPx(
                resId = R.dimen.dp4,
                context = activity
            ).toFloat()
        }
    }

    /**
     * Returns 50, 42 or 28 dp in pixels for index 6, index 8 or any other index, the last reached
     * through index 12.
     */
    fun getPixelSize(): Int {
        return when (index) {
            6 -> CoroutineLauncher.dimenPx(
                resId = R.dimen.dp50,
                context = activity
            )

            8 -> CoroutineLauncher.dimenPx(
                resId = R.dimen.dp42,
                context = activity
            )

            else -> CoroutineLauncher.dimenPx(
                resId = R.dimen.dp28,
                context = activity
            )
        }
    }
}
