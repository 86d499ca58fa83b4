/*
 * Supplies banner image pages to a ViewPager, adding one extra page at each end when more than one
 * banner is set so swiping can loop. The PagerAdapter overrides call a, b, d and e; d maps
 * positions through getRealPosition and reuses the one view a last cached. Count and looping
 * follow items, while d binds from the constructor's banners.
 */
package search.pick

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import extensions.orZero
import image.ImageScaleListener
import io.ixteto.core.data.model.Banner
import io.ixteto.th.R
import com.bumptech.glide.Glide
import io.ixteto.ui.v2.search.tab.pick.tab.tab1st.SearchPick1stFragment

class BannerPagerAdapter(
    private val banners: List<Banner>,
    private val callback: SearchPick1stFragment
) : androidx.viewpager.widget.PagerAdapter() {

    /**
     * Drives the page count and the loop flag; changed only through setItems, which the
     * constructor calls.
     */
    var items: List<Banner>? = null
        private set

    /**
     * Holds at most one detached page, under key 0.
     */
    private var recycledViews = SparseArray<View>()
    /**
     * True only while items has more than one banner; with loopEnabled fixed true, this alone
     * decides looping.
     */
    private var loopActive = true
    private val loopEnabled = true
    /**
     * Set only around notifyDataSetChanged in setItems, so pages destroyed during that call are
     * not cached.
     */
    private var updating = false

    init {
        setItems(banners)
    }

    fun a(
        container: ViewGroup,
        position: Int,
        any: View
    ) {
        val actualPosition = if (loopEnabled && loopActive) {
            getRealPosition(position)
        } else {
            position
        }
        container.removeView(
            /* view = */
            any
        )
        if (!updating) {
            recycledViews.put(
                /* key = */
                0,
                /* value = */
                any
            )
        }
    }

    /**
     * With looping, 3 banners give 5 pages; 1 banner gives 1 page, and null items give 0.
     */
    fun b(): Int = if (loopEnabled && loopActive) {
        items?.size.orZero() + 2
    } else {
        items?.size.orZero()
    }

    fun c(any: View) {
        // no-op
    }

    fun d(
        container: ViewGroup,
        position: Int
    ): View {
        val actualPosition = if (loopEnabled && loopActive) {
            getRealPosition(position)
        } else {
            position
        }
        // A cached view is removed from the cache before reuse, so it is not returned for two
        // pages.
        val view = recycledViews[0]
            ?.also { recycledViews.remove(0) }
            ?: LayoutInflater.from(container.context)
                .inflate(
                    R.layout.item_search_banner_image,
                    container,
                    false
                )
        // An index outside the list leaves the view unbound, but it is still added and returned.
        banners
            .getOrNull(
                /* index = */
                actualPosition
            )
            ?.also { banner ->
                val imageView = view
                    .findViewById<ImageView>(R.id.bannerImage)
                if (imageView != null) {
                    com.bumptech.glide.ViewHelpers.setOnSingleClickListener(
                        imageView,
                        0L,
                        { _: View -> callback.onBannerClick(/* index = */ actualPosition) },
                        3
                    )
                    imageView.tag = actualPosition
                    imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    // A blank URL shows the placeholder without starting a Glide load.
                    if (banner.imageUrl.isBlank()) {
                        imageView.setImageResource(R.drawable.ic_banner_placeholder)
                    } else {
                        Glide.with(/* view = */ imageView)
                            .load(
                                /* url = */ banner.imageUrl
                            )
                            .placeholder(R.drawable.ic_banner_placeholder)
                            .listener(
                                /* requestListener = */
                                ImageScaleListener(imageView, 1)
                            )
                            .into(imageView)
                    }
                }
            }

        container.addView(
            /* view = */
            view
        )
        return view
    }

    fun e(
        view: View,
        any: View
    ): Boolean {
        return view === any
    }

    // Maps a pager position to a banner index; the looping pager has one extra page at each end.
    fun getRealPosition(position: Int): Int {
        if (!loopEnabled || !loopActive) {
            return position
        }
        // With 3 banners and 5 pages, page 0 maps to 2 (the last banner), page 4 maps to 0, and
        // pages 1 to 3 map to 0 to 2.
        val rePosition = when {
            position == 0 -> {
                b() - 3
            }

            position > b() - 2 -> {
                0
            }

            else -> {
                position - 1
            }
        }
        return rePosition
    }

    fun setItems(banners: List<Banner>?) {
        items = banners
        recycledViews = SparseArray()
        // Computed before notifying, so the pager reads a count that matches the new list.
        loopActive = items?.size.orZero() > 1

        updating = true
        // Notifies the pager and every registered observer of the new data.
        notifyDataSetChanged()
        updating = false
    }

    // PagerAdapter's methods, which R8 renamed to the single letters above.
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = a(container, position, obj as View)

    override fun getCount(): Int = b()

    override fun instantiateItem(container: ViewGroup, position: Int): Any = d(container, position)

    override fun isViewFromObject(view: View, obj: Any): Boolean = e(view, obj as View)
}
