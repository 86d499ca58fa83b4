/*
 * Opening a result launches a profile search for the keyword. When no profile matches,
 * onEmptyResult submits the typed keyword instead.
 */
package app.profile.search

import app.editor.engine.UserSearchFlow as GetProfileSearchResultUseCase
import app.search.browser3.SearchBrowserViewModel
import q9.launch
import io.ixteto.core.data.model.Profile

class ProfileSearchViewModel constructor(
    val getProfileSearchResultUseCase: GetProfileSearchResultUseCase
) : SearchBrowserViewModel() {

    public override fun openResult(keyword: String) {
        this.launch {
            this@ProfileSearchViewModel.searchProfiles(keyword)
        }
    }

    /** No profile matched (the search's collectors): only the typed keyword shows. */
    fun onEmptyResult(keyword: String) = submitKeyword(keyword)
}
