/*
 * Backs the inquiry form. The picked image, the type list and the selected type are kept as state
 * flows. On PostQnaData the question is posted through the setting use case. A result carrying
 * data goes to WriteQnaAttachImage together with hasImage, and a result without data posts a
 * message to submitStateMutable. resetState sends SuccessPostQna as an event, and handleEvent
 * forwards it into postedEvents. sendComplete merges postedEvents with submitStateMutable, so it
 * fires on either path.
 */
package app.qna.write

import app.viewmodel.showLoading
import app.viewmodel.hideLoading
import app.viewmodel.showError
import analytics.AnalyticsRequest
import tracking.logEvent
import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.qna.action.GetQnaTypeList
import app.qna.action.PostQnaData
import app.qna.action.QnaAction
import app.qna.action.SelectPictureSuccess
import app.qna.action.SetQnaType
import app.viewmodel.BaseViewModel
import app.prefs2.AuthLocalRepo
import app.prefs2.AuthLocalRepoImpl
import caching.prefs.SettingLocalRepository
import com.fenriro.sdk.core.ext.isNullOrEmpty
import crash.logCrashWhenCast
import io.ixteto.core.data.model.BaseResult
import io.ixteto.core.data.model.Type
import io.ixteto.core.data.model.doWhenFailureCoroutine
import io.ixteto.core.data.model.doWhenSuccessCoroutine
import io.ixteto.core.data.model.doWhenSuccessNoDataCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.qna.action.SuccessPostQna
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.merge
import timber.log.Timber
import setting.usecase.SettingRepoHolder

class WriteQnaViewModel(
    val settingUseCase: SettingRepoHolder,
    private val authLocalRepo: AuthLocalRepo,
    val context: Context,
    private val settingLocalRepo: SettingLocalRepository
) : BaseViewModel<Any>() {

    /**
     * Exposed as a plain field. SelectPictureSuccess writes it, and PostQnaData reads it to set
     * hasImage.
     */
    @JvmField val imageUriState = MutableStateFlow<Uri?>(null)
    val imageUri: StateFlow<Uri?> = imageUriState.asStateFlow()

    val qnaTypesState = MutableStateFlow<List<Type>>(emptyList())
    val qnaTypes: StateFlow<List<Type>> = qnaTypesState.asStateFlow()

    val selectedTypeState = MutableStateFlow<Type?>(null)
    val selectedType: StateFlow<Type?> = selectedTypeState.asStateFlow()

    /** "Qna posted." once an inquiry without an image went through. */
    val submitStateMutable = MutableLiveData<String>()

    /**
     * With no replay, an emission made while nothing collects is lost. The one-slot buffer lets
     * emit return without waiting for a slow collector.
     */
    private val postedEvents = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    /** Emits once an inquiry (with its image) went up; the screen then closes. */
    val sendComplete: Flow<Any> = merge(postedEvents, submitStateMutable.asFlow())

    /** The inquiry types, for the type picker. */
    val qnaTypeList: StateFlow<List<Type>> get() = qnaTypes

    /** The form's state under the names its collectors read. */
    val types get() = qnaTypes
    val pickedUri get() = imageUri
    val preferences get() = settingLocalRepo
    val effects get() = effectFlow

    fun finishLoading() = hideLoading()

    /** The image went up: loading ends and the screen hears of the post. */
    fun resetState() {
        finishLoading()
        // This is the event that handleEvent turns into a sendComplete emission.
        sendEvent(SuccessPostQna.INSTANCE)
    }

    override suspend fun handleEvent(event: Any) {
        // Any other event is ignored. The equality check relies on SuccessPostQna being a single
        // instance.
        if (event == SuccessPostQna.INSTANCE) postedEvents.emit(event)
    }

    override suspend fun onAction(action: Any) {
        // Input that is not a QnaAction throws ClassCastException.
        val castingAction = action as QnaAction
        when (castingAction) {
            is PostQnaData -> {
                val type = selectedTypeState.value?.type
                val content = castingAction.content
                // isNullOrEmpty here is the SDK extension on Uri?. hasImage is sent with the post
                // and is also handed to WriteQnaAttachImage.
                val hasImage = !imageUriState.value.isNullOrEmpty
                // Without a selected type nothing is sent and no loading appears. The case is only
                // reported through the crash logger.
                if (type == null) {
                    "WriteQnaIssue" logCrashWhenCast "Qna type is null!"
                    return
                }

                // The analytics event is logged before the request, so an attempt is counted even
                // when the post then fails.
                logEvent(AnalyticsRequest((authLocalRepo as AuthLocalRepoImpl).cachingProfileId, type))
                showLoading()

                // The request runs in viewModelScope and is cancelled when the view model is
                // cleared.
                viewModelScope.launch {
                    settingUseCase.postQna(
                        type = type,
                        content = content,
                        hasImage
                    )
                        .doWhenFailureCoroutine {
                            // On failure no later step runs, so loading has to end here.
                            hideLoading()
                            showError(it)
                        }.doWhenSuccessCoroutine(
                            // The image goes up only after the question post succeeds, to the address it answers.
                            WriteQnaAttachImage(hasImage, this@WriteQnaViewModel, this, null) as suspend (String) -> Unit
                        ).doWhenSuccessNoDataCoroutine {
                            // postValue delivers the message on the main thread later, and
                            // sendComplete receives it through asFlow.
                            submitStateMutable.postValue("Qna posted.")
                            hideLoading()
                        }
                }
            }

            is SetQnaType -> selectedTypeState.value = castingAction.type
            is SelectPictureSuccess -> imageUriState.value = castingAction.uri
            // GetQnaTypeList is a single instance, so it is matched by equality rather than by
            // type.
            GetQnaTypeList.INSTANCE -> {
                viewModelScope.launch {
                    // Only a Success replaces the type list. Any other result leaves the current
                    // list in place and is only logged.
                    when (val result = settingUseCase.getQnaTypeList()) {
                        is BaseResult.Success -> {
                            qnaTypesState.value = result.data
                        }

                        else -> Timber.d("result : $result")
                    }
                }
            }
        }
    }
}
