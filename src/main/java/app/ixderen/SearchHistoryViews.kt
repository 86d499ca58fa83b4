package app.ixderen

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractSearchHistoryBinding
import app.binding.ItemVeMusicSearchHistoryBinding

// The search history page's views under the names its fragment and rows read; the bindings of
// its layouts hold them under other names. The page's binding is nullable until its view is
// created, so these read it as present.

val AbstractSearchHistoryBinding?.rcv: RecyclerView get() = this!!.recyclerView

/** The "delete all" text over the list. */
val AbstractSearchHistoryBinding?.tvDeleteAll: TextView get() = this!!.emptyText

/** A row's cover image. */
val ItemVeMusicSearchHistoryBinding.img: ImageView get() = avatar

/** A row's title (the binding's title text) and artist (its subtitle text). */
val ItemVeMusicSearchHistoryBinding.tvTitle: TextView get() = content

val ItemVeMusicSearchHistoryBinding.tvArtist: TextView get() = nickname

val ItemVeMusicSearchHistoryBinding.imgDelete: ImageView get() = icon

/** The cover's address (the binding loads it into the image). */
var ItemVeMusicSearchHistoryBinding.thumbnailUrl: String?
    get() = name
    set(value) = setName(value)

var ItemVeMusicSearchHistoryBinding.title: String?
    get() = time
    set(value) = setTitle(value)

var ItemVeMusicSearchHistoryBinding.artist: String?
    get() = subtitle
    set(value) = setSubtitle(value)

/** The page's adapter under the name its fragment gives it. */
typealias SearchHistoryAdapter = IxdeRenAdapter

/** A page of the music sheet that the sheet's back key goes through. */
interface BackPressTarget
