package app.feed.more

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.binding.ShareBaseBinding
import app.binding.ShareBinding
import feed.AppViewModel
import org.koin.android.ext.android.getKoinScope

/** The app view model, the one the app's Koin scope holds for every screen. */
fun Fragment.viewModelCreate(): AppViewModel = getKoinScope().get()

/* The options of the feed's "more" sheet under the names the sheet gives them (ShareBinding shows them: edit and
 * delete for the owner, report for anybody else, download when the feed may be saved). */

val ShareBaseBinding.tvShare: AppCompatTextView get() = rateText

val ShareBaseBinding.tvDownload: AppCompatTextView get() = costLabel

val ShareBaseBinding.tvReport: AppCompatTextView get() = transactionTitle

val ShareBaseBinding.tvEdit: AppCompatTextView get() = quantityLabel

val ShareBaseBinding.tvDelete: AppCompatTextView get() = evaluatedLabel

/** Whether the feed may be saved: the download option shows only then. */
var ShareBaseBinding.item: Boolean
    get() = (this as ShareBinding).firstOptionVisible
    set(value) = (this as ShareBinding).setFirstOptionVisible(value)

/** The owner of the feed may edit and delete it; anybody else may report it. */
fun ShareBaseBinding.setOwner(isOwner: Boolean) = setSelected(isOwner)
