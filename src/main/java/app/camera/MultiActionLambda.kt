package app.camera

import app.viewmodel.dispatch

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import app.tracking.EventTracker
import app.analytics.sound.SoundAnalyticEvent
import app.binding.AbstractCameraRecordBinding
import app.binding.SoundDetailBinding
import app.editor.action2.ChangeTimer
import app.types.TypeKey
import app.mention.GroupTextLambda
import app.music.action.ActionSeekSound
import app.profile.ProfileStore
import app.span.MentionSpan
import app.text.MatchTextLambda
import app.util.SafeCalls
import io.ixteto.th.R
import io.ixteto.ui.ve.camera.main.VECameraActivity
import io.ixteto.ui.ve.camera.main.lottieAnimation
import io.ixteto.ui.ve.music.detail.VEMusicDetailActivity
import java.util.regex.Matcher
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class MultiActionLambda(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?
) : (Any?, Any?) -> Any? {

    /**
     * Only kinds 2 and 3 call this. Kind 2 builds a mention span; kind 3, like any other kind,
     * builds a bold title span.
     */
    fun applyRegexSpan(builder: SpannableStringBuilder, matcher: Matcher) {
        when (this.kind) {
            2 -> {
                val groupCount = matcher.groupCount()
                // With more than one capture group, group 1 is stored as the mention and group 2
                // supplies the visible text. Otherwise group 1 is the text.
                val i2 = if (groupCount > 1) 2 else 1

                if (i2 == 2) {
                    (arg1 as MentionSpan).mention = matcher.group(1)
                }

                val text = SafeCalls.tryOrNull(GroupTextLambda(i2, 9, matcher)) as String?

                if (!text.isNullOrEmpty()) {
                    val spanColor = arg2 as Int?
                    val mentionSpan = arg1 as MentionSpan
                    // When the optional colour is null, the text keeps the surrounding colour and
                    // only the bold and mention spans apply.
                    val spans: Array<Any> = if (spanColor != null) {
                        arrayOf(ForegroundColorSpan(spanColor), StyleSpan(Typeface.BOLD), mentionSpan)
                    } else {
                        arrayOf(StyleSpan(Typeface.BOLD), mentionSpan)
                    }
                    val start = builder.length
                    builder.append(text)
                    var index = 0
                    val len = spans.size
                    while (index < len) {
                        val it = spans[index++]
                        // INCLUSIVE_EXCLUSIVE means text inserted at the start of the range takes
                        // on the spans, while text appended after it does not.
                        builder.setSpan(it, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
            }

            else -> {
                val title = SafeCalls.tryOrNull(MatchTextLambda(matcher, 4)) as String?

                if (!title.isNullOrEmpty()) {
                    // Apply a text style to the matched text
                    val textAppearanceSpan = TextAppearanceSpan((arg1 as Context), R.style.TextAppearance_Bold_14)
                    val start = builder.length
                    builder.append(title)
                    builder.setSpan(textAppearanceSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.kind) {

            0 -> {
                // The value p2 is an optional animation resource; when it is null, the current
                // lottie animation is kept and the effect still changes.
                val progress = (p1 as Number).toInt()

                val animated = p2 as Int?
                if (animated != null) {
                    val b = arg2 as AbstractCameraRecordBinding
                    b.lottieAnimation.setAnimation(animated)
                }
                val activity = arg1 as VECameraActivity
                val vmActionChangeEffect = ChangeTimer(progress)
                activity.viewModel.dispatch(vmActionChangeEffect)
            }

            1 -> {
                val progress = (p1 as Number).toFloat()
                val fromUser = (p2 as Boolean)

                val binding = arg1 as SoundDetailBinding

                binding.setFavorite(false)

                if (fromUser) {
                    VEMusicDetailActivity.onSliderMoved(arg2 as VEMusicDetailActivity, progress)
                }

                val musicActivity = arg2 as VEMusicDetailActivity
                musicActivity.scrollToProgress(progress)
                // The progress value is a percentage. For example, 25 on a 120000 ms track gives
                // 30000, so despite its name, this value is in milliseconds.
                val seconds = (progress * musicActivity.viewModel.totalDurationMs / 100).toInt()

                val vmAction = ActionSeekSound(seconds)
                musicActivity.viewModel.dispatch(vmAction)

                val vmViewModel = musicActivity.viewModel
                val value13 = SoundAnalyticEvent(
                    (vmViewModel.profileRepository as ProfileStore).cachingProfileId,
                    vmViewModel.sound.id,
                    2,
                    0
                )
                EventTracker.track(value13)

                musicActivity.viewModel.isAutoPlay = true
            }

            2 -> applyRegexSpan(p1 as SpannableStringBuilder, p2 as Matcher)

            3 -> applyRegexSpan(p1 as SpannableStringBuilder, p2 as Matcher)

/* Left out: kotlin-stdlib's own lambda that R8 merged in (CombinedContext's serialization fills an
   array with the context's elements); the library's copy runs.
            4 -> {

                val element = p2 as CoroutineContext.Element

                val elements = arg1 as Array<CoroutineContext?>
                val index = arg2 as Ref.IntRef

                // Writes into the shared array and then advances the shared counter. Each call
                // fills the next slot and throws once the array is full.
                elements[index.element++] = element
            }
*/
/* Left out: Gson's own type-adapter factory test (a TypeToken pair compared with the captured one);
   the library's copy runs.
            else -> {
                // Equality holds only when both keys match the captured pair in the same order.
                val first = p1 as TypeKey
                val second = p2 as TypeKey
                return first == arg1 as BaseTypeKey && second == arg2 as BaseTypeKey

            }
*/
        }

        // Every kind except the key comparison returns Unit.
        return Unit
    }


}
