/*
 * Builds the list of AR effects offered for picking. It reads effect folder names from the app
 * assets, orders them by a string-array resource, loads each folder's preview through Glide and
 * emits one list. A None entry always comes first and is selected when no AR name is given. Each
 * preview load suspends the coroutine until ResourceContinuationTarget resumes it with the
 * drawable or null, so previews load one after another.
 */
package mellevio

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.ContextCompat
import usecase.FlowUseCase
import ar.ArEffectItem
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import io.ixteto.th.R
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class ArEffectLoader(
  private val context: Context,
) : FlowUseCase<ArNameParams, List<ArEffectItem>>() {

  /**
   * Read on first use; every preview is requested at this size for both width and height.
   */
  private val thumbnailSize: Int by lazy {
    context.resources.getDimensionPixelSize(R.dimen.ar_effect_thumbnail_size)
  }

  override suspend fun execute(collector: FlowCollector<List<ArEffectItem>>, params: ArNameParams) = loadEffects(collector, params)

  /** The list's load, under the name its suspended state (ArEffectLoadContinuation) resumes it by. */
  suspend fun loadEffects(collector: FlowCollector<List<ArEffectItem>>, params: ArNameParams): Unit = with(collector) {
    // A null listing leaves only the None entry in the emitted list.
    val arFilenameList = context.assets.list("ve-resources/ar_effects")

    // Lower-cased AR name -> position in the preferred display order
    val names = context.resources.getStringArray(R.array.sorted_asia_ar_names)
      .withIndex()
      .associateBy({ it.value.lowercase(Locale.ROOT) }, { it.index })

    // Names missing from the order resource get a null position and sort after all listed ones.
    // The sort is stable, so several unlisted folders keep their asset order.
    val sorted = arFilenameList?.sortedWith(
      LowerCaseOrderComparator(names, nullsLast(naturalOrder<Int>()))
    )

    val list = buildList<ArEffectItem> {
      add(
        ArEffectItem(
          "-1",
          /* itemName = */ "None",
          /* displayName = */ "None",
          ContextCompat.getDrawable(context, R.drawable.ic_none),
          params.selectedArName == null
        )
      )

      // Ids are positions in the sorted list, starting at 0, while None uses -1.
      addAll(
        sorted?.mapIndexed { index, s ->
          ArEffectItem(
            id = "$index",
            effectName = s,
            name = when (s) {
              "Bobby" -> context.getString(R.string.bobby)
              "TaeHa" -> context.getString(R.string.taeha)
              else -> s
            },
            previewDrawable = suspendCancellableCoroutine<Any?> { continuation ->
              with(
                Uri.parse("file:///android_asset/ve-resources/ar_effects/$s/preview.png")
              ) {
                val requestBuilder =
                  Glide.with(context)
                    .`as`(Drawable::class.java)
                    .load(this)
                    .apply(RequestOptions().override(thumbnailSize, thumbnailSize))

                requestBuilder
                  .into(
                    ResourceContinuationTarget<Drawable>(
                      0,
                      continuation
                    )
                  )
              }
            } as Drawable?,
            isSelected = s == params.selectedArName
          )
        }.orEmpty()
      )
    }

    // Emits once, after every preview has loaded or failed.
    emit(list)
  }
}
