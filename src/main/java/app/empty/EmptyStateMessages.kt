package app.empty

import androidx.annotation.StringRes
import profile.follow.TitleRes

/** The rows of an empty follow list: its one message row (EmptyStateAdapter shows the text). */
object EmptyStateMessages {
    fun of(@StringRes titleRes: Int): List<TitleRes> = listOf(TitleRes(titleRes))
}
