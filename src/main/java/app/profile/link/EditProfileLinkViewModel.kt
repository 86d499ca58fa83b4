/*
 * Keeps the profile's link list and the position being edited, and turns UpdateLink and
 * DeleteLinkAction into one request that sends the whole edited list through
 * UpdateProfileUrlsUseCase. updateProfileLinks has to run before any action, as the observing
 * activity does on each profile emission, so selectedIndex and linkUrls match the current profile.
 * Each request shows loading on start and hands its completion to EditProfileLinkDone. On success
 * it emits OnUpdatedLink or OnDeletedLink for the activity to apply.
 */
package app.profile.link

import android.util.Patterns
import app.profile.follow.UpdateProfileUrlsRequest
import app.profile.follow.UpdateProfileUrlsUseCase
import app.profile.ProfileEditViewModel
import io.ixteto.core.data.model.BaseResult
import q9.launch as launchAddLink
import q9.launch as launchRemoveLink
import io.ixteto.th.R
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class EditProfileLinkViewModel(
    private val updateProfileUrlsUseCase: UpdateProfileUrlsUseCase,
) : ProfileEditViewModel<Any, LinksAction>() {

    // region Variables
    private var selectedIndex: Int = 0
    /**
     * Replaced wholesale by updateProfileLinks. The requests only read it and edit copies, so it
     * changes only when the profile is observed again.
     */
    @JvmField
    var linkUrls: MutableList<String> = mutableListOf()
    // endregion

    fun updateProfileLinks(
        selectedIndex: Int,
        links: List<String>,
    ) {
        this.selectedIndex = selectedIndex
        this.linkUrls = links.toMutableList()
    }

    /**
     * Input that is not a LinkAction throws ClassCastException here.
     */
    override suspend fun onAction(action: Any) {
        val casted = action as LinkAction
        when (casted) {
            is UpdateLink -> addLink(casted.url)
            is DeleteLinkAction -> removeLink()
        }
    }

    // region private helper functions
    private fun removeLink() {
        launchRemoveLink {
            // Edits a copy, so a failed request leaves linkUrls as it was.
            val newLinkUrls = linkUrls.toMutableList()
            // An out-of-range selectedIndex, for example 2 in a two-link list, throws here, and
            // the coroutine returns with no request and no loading.
            runCatching {
                newLinkUrls.removeAt(selectedIndex)
            }.onFailure { return@launchRemoveLink }
            updateProfileUrlsUseCase.execute(UpdateProfileUrlsRequest(newLinkUrls))
                .onStart { showLoading() }
                .catch { showError(it) }
                .onCompletion(EditProfileLinkDone(null, this@EditProfileLinkViewModel, 0) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
                .collect {
                    // A Failure result shows its exception, and any other result emits
                    // OnDeletedLink with the shortened list. Exceptions thrown upstream go to
                    // catch instead.
                    if (it is BaseResult.Failure<*>) showError(it.exception) else sendAction(OnDeletedLink(newLinkUrls))
                }
        }
    }

    private fun addLink(url: String) {
        launchAddLink {
            // A URL that fails the platform's web-URL pattern never reaches the server.
            if (Patterns.WEB_URL.matcher(url).matches()) {
                val newLinkUrls = linkUrls.toMutableList()
                // An existing link at the selected position is replaced by appending the new one
                newLinkUrls.getOrNull(selectedIndex)?.let {
                    // With links [a, b, c] and selectedIndex 1 the list becomes [a, c, url], so
                    // the edited link moves to the end. With selectedIndex 3 it becomes [a, b, c,
                    // url].
                    newLinkUrls.removeAt(selectedIndex)
                    newLinkUrls.add(url)
                } ?: newLinkUrls.add(url)

                updateProfileUrlsUseCase.execute(UpdateProfileUrlsRequest(newLinkUrls))
                    .onStart { showLoading() }
                    .catch { showError(it) }
                    .onCompletion(EditProfileLinkDone(null, this@EditProfileLinkViewModel, 1) as suspend FlowCollector<Any?>.(Throwable?) -> Unit)
                    .collect {
                        if (it is BaseResult.Failure<*>) showError(it.exception) else sendAction(OnUpdatedLink(newLinkUrls))
                    }
            } else {
                // No loading was shown on this path, so there is nothing to hide.
                showError(R.string.error_wrong_url_format, null)
            }
        }
    }
    // endregion

    /** The end of a link request (EditProfileLinkDone): the loading goes. */
    fun finishLoading() = hideLoading()
}
