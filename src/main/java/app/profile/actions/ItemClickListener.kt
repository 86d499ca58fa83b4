package app.profile.actions

import app.filter.FilterAdapter
import ar.EffectViewHolder
import android.view.View
import app.reply.adapter.ReplyAdapter
import app.reply.adapter.ReplyData
import app.viewmodel.send
import com.bumptech.glide.NavigationHelpers
import io.ixteto.core.data.model.Profile
import io.ixteto.ui.v2.search.tab.pick.tab.tab2nd.SearchPick2ndFragment
import io.ixteto.ui.ve.editor.main.VEditorActivity
import ui.effect.StopRecordEffect

/**
 * The app's item click handlers that R8 grouped as one class switching on [kind] (a click
 * listener, a view callback and a posted task): 1 the celeb pick winner's unblock question answered
 * Unblock (first the SearchPick2ndFragment, second the winner's profile), which unblocks the profile;
 * 2 with a reply row opens the profile of the reply's writer; 13 the video editor's effect chip let go (first the VEditorActivity, second
 * the effect panel), which stops laying the held effect on the timeline; 12 the editor's filter row tapped (first the
 * filter list's adapter, second the row), which hands the row's filter on.
 */
class ItemClickListener(private val kind: Int, private val first: Any?, private val second: Any?) :
    View.OnClickListener, (Any?) -> Unit, Runnable {

    override fun onClick(view: View) = run()

    override fun invoke(p1: Any?) = run()

    override fun run() {
        when (kind) {
            1 -> (first as SearchPick2ndFragment).viewModel.sendIntent(UnblockContent((second as Profile).id))
            2 -> if (second is ReplyData) {
                val sheet = (first as ReplyAdapter).bottomSheetHolder?.sheet ?: return
                NavigationHelpers.openProfile(sheet, second.profile.id, second.profile.nickname, sheet.page)
            }
            12 -> (first as FilterAdapter).onFilterClicked((second as EffectViewHolder).bindingAdapterPosition)
            13 -> (first as VEditorActivity).timelineController.send(StopRecordEffect.INSTANCE)
        }
    }
}
