/*
 * Keeps the QnA list in a state flow and turns screen intents into changes to it. A write tap
 * emits the form's class, an item tap flips that item's expansion, and a data request refreshes
 * and then loads the list in the background. showQnaList replaces the whole list.
 */
package app.qna.ui

import app.cookie.CookieLocalRepo
import app.helpers.mapMatching
import app.lorrovik.LorroVikConverter
import app.viewmodel.BaseViewModel
import chat2.ChannelListCombiner
import common.EmptyQnaItem
import common.QnaItem
import kotlin.jvm.internal.l_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import qna.ClickQnaData
import qna.DataRequest
import qna.GetQnaData
import qna.ClickWriteQna
import io.ixteto.core.data.model.QnA
import io.ixteto.ui.v2.settings.qna.write.SettingQANWriteActivity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import recycler.ListItem
import setting.usecase.SettingRepoHolder

class QnaViewModel(
    settingUseCase: SettingRepoHolder,
    cookieLocalRepo: CookieLocalRepo,
) : BaseViewModel<DataRequest>(0) {

    val settingUseCase = settingUseCase
    val cookieLocalRepo = cookieLocalRepo
    val mutableQnaItems = MutableStateFlow<List<QnaItem>>(emptyList())
    /**
     * combine emits only after both sources hold a value, and again on each change. The second
     * source is a fresh StateFlow that nothing else holds, so new lists come only from
     * mutableQnaItems.
     */
    public val qnaItems =
        (
            combine(
                mutableQnaItems,
                MutableStateFlow(EmptyQnaItem()),
                ChannelListCombiner(4),
            )
        )

    /** The list that the screen shows. */
    @Suppress("UNCHECKED_CAST")
    val qnaList: Flow<List<ListItem>> get() = qnaItems.map { it as List<ListItem> }

    /** The screen to open for a result (the inquiry form), one emission per tap. */
    val openWriteEvent = MutableSharedFlow<Class<*>>()

    override suspend fun processIntent(intent: DataRequest) {
        if (intent is ClickWriteQna) {
            // The shared flow has no replay, so a tap made while nothing is collecting is dropped.
            openWriteEvent.emit(SettingQANWriteActivity::class.java)
        }
        if (intent is ClickQnaData) {
            val item = intent.item
            // Mapper mode 0 builds the flipped copy and mode 1 tests the id. For a tapped item
            // with isExpand false, the matching entries come back with isExpand true.
            mutableQnaItems.value = mutableQnaItems.value.mapMatching(
                QnaItemMapper(item, 0),
                QnaItemMapper(item, 1)
            )
        } else if (intent is GetQnaData) {

            this.refresh()
            // The load is launched, not awaited, so processIntent returns before the fetch
            // finishes; refresh has already run by then.
            this.viewModelScope.launch { QnaLoadCoroutine(this@QnaViewModel).load() }
        }
    }

    fun showQnaList(qnaList: List<QnA>) {
        mutableQnaItems.value = LorroVikConverter.convertRegisterDates(qnaList)
    }

}
