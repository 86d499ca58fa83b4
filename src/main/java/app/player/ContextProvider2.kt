/*
 * Returns a context-based value chosen by type: drawables for 0, 9 and 10; pixel sizes for 1, 3, 5
 * to 8 and 11 to 15; item decorations for 2 and 4; a country code for 16 to 18; and, for any other
 * type, four times the scaled touch slop as a Float.
 */
package app.player

import android.content.Context
import android.telephony.TelephonyManager
import android.view.ViewConfiguration
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.decoration.RecyclerItemDecoration
import app.recyclerview.SpaceDecorationFactory
import q9.dimenPixelSize
import country.CountryCodes
import io.ixteto.th.R
import io.ixteto.util.recyclerview.model.HorizontalSpaceType

class ContextProvider2(private val type: Int, private val context: Context)
  : () -> Any? {

  override fun invoke(): Any? = when (type) {
    0, 9, 10 -> createDrawable()
    1, 3, 5, 6, 7, 8, 11, 12, 13, 14, 15 -> getSize()
    2, 4 -> createSpacing()
    16, 17, 18 -> getCountryCode()
    else -> ViewConfiguration.get(context).scaledTouchSlop * 4.0f
  }

  /**
   * Type 0 loads through ResourcesCompat with no theme, while 9 and 10 load through ContextCompat.
   */
  private fun createDrawable() = when (type) {
    0 -> ResourcesCompat.getDrawable(
        context.resources, R.drawable.ic_delete_16_edittext, null
    )

    9 -> ContextCompat.getDrawable(context, R.drawable.ic_sound_silence_off)
    else -> ContextCompat.getDrawable(context, R.drawable.ic_sound_silence)
  }

  /**
   * Type 2 builds a decoration from three pixel sizes, and type 4 gives a dp15 horizontal space
   * placed only between items.
   */
  private fun createSpacing() = when (type) {
    2 -> context.resources.run {
      RecyclerItemDecoration(
          getDimensionPixelSize(R.dimen.dp15),
          getDimensionPixelSize(R.dimen.dp12),
          getDimensionPixelSize(R.dimen.dp15)
      )
    }

    else -> SpaceDecorationFactory.create(
        dimenPixelSize(R.dimen.dp15, context), HorizontalSpaceType.BETWEEN_ONLY
    )
  }

  private fun getSize() = when (type) {
    // Type 1 truncates the float dimension, unlike the rounded pixel sizes that types 13 to 15
    // read.
    1 -> context.resources.getDimension(R.dimen.dp38).toInt()
    3 -> dimenPixelSize(R.dimen.ve_editor_effect_timeline_margin, context)
    5 -> dimenPixelSize(R.dimen.dp7, context)
    6 -> dimenPixelSize(R.dimen.ve_sound_icon_size, context)
    7 -> dimenPixelSize(R.dimen.dp11, context)
    8 -> dimenPixelSize(R.dimen.ve_editor_trimming_selection_bar_width, context)
    11 -> dimenPixelSize(R.dimen.button_size_18, context)
    12 -> dimenPixelSize(R.dimen.ve_editor_trimming_selection_bar_width, context)
    13 -> context.resources.getDimensionPixelSize(R.dimen.dp15)
    14 -> context.resources.getDimensionPixelSize(R.dimen.dp11)
    else -> context.resources.getDimensionPixelSize(R.dimen.chat_content_max_size)
  }

  private fun getCountryCode() = when (type) {
    // Type 16 takes the country of the locale from CountryCodes and returns null when it is blank.
    16 -> CountryCodes.getLocale(context).country.takeIf { it.isNotBlank() }

    // Type 17 returns null when the phone type is 2 or the network country is blank, and type 18
    // reads the SIM country with the same blank check.
    17 -> (context.getSystemService("phone") as TelephonyManager).run {
      if (phoneType == 2) null else networkCountryIso.takeIf { it.isNotBlank() }
    }

    else -> (context.getSystemService("phone") as TelephonyManager).simCountryIso
        .takeIf { it.isNotBlank() }
  }
}
