package app.feed.more

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.binding.ShareBaseBinding
import feed.AppViewModel
import org.koin.android.ext.android.getKoinScope

/** The app view model, the one the app's Koin scope holds for every screen. */
fun Fragment.viewModelCreate(): AppViewModel = getKoinScope().get()

/* The options of the feed's "more" sheet under the names the sheet gives them. */

val ShareBaseBinding.tvShare: AppCompatTextView get() = rateText

val ShareBaseBinding.tvDownload: AppCompatTextView get() = quantityLabel

val ShareBaseBinding.tvReport: AppCompatTextView get() = costLabel

val ShareBaseBinding.tvEdit: AppCompatTextView get() = evaluatedLabel

val ShareBaseBinding.tvDelete: AppCompatTextView get() = transactionTitle

/** Whether the feed may be saved: the download option shows only then. */
var ShareBaseBinding.item: Boolean
    get() = isActive
    set(value) {
        isActive = value
        tvDownload.visibility = if (value) View.VISIBLE else View.GONE
    }

/** The owner of the feed may edit and delete it; anybody else may report it. */
fun ShareBaseBinding.setOwner(isOwner: Boolean) {
    isSelected = isOwner
    tvEdit.visibility = if (isOwner) View.VISIBLE else View.GONE
    tvDelete.visibility = if (isOwner) View.VISIBLE else View.GONE
    tvReport.visibility = if (isOwner) View.GONE else View.VISIBLE
}
