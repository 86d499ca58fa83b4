/*
 * Turns search box callbacks into OnSearch events for the view model. Text changes and submits
 * forward the given text. Losing focus resends the box's current text. Gaining focus sends
 * nothing.
 */
package ui.mccsearch

import search.event.OnSearch

import io.ixteto.util.customview.searchbox.SearchBoxView

import searchbox.OnSearchListener
import searchbox.OnTextFocusChangeListener

import textinput.OnTextChangeListener

class SearchListener(private val fragment: ChooseMccFragment) :
    OnSearchListener, OnTextChangeListener, OnTextFocusChangeListener {
    override fun onTextChanged(newText: String?) {
        fragment.viewModel.sendEvent(OnSearch(newText))
    }

    override fun onFocusChanged(v: SearchBoxView, hasFocus: Boolean) {
        // Needs the binding to be present when focus is lost.
        if (!hasFocus) {
            fragment.viewModel.sendEvent(OnSearch(fragment.binding!!.searchView.textString))
        }
    }

    override fun onSearch(v: SearchBoxView, textString: String?) {
        fragment.viewModel.sendEvent(OnSearch(textString))
    }

}
