package io.ixteto.ui.ve.music.category.controller.model

import io.ixteto.core.data.model.AnalyticSoundScreen
import io.ixteto.core.data.model.Sound

/** What the music controller's view model asks its bottom sheet to do. */
sealed interface VEMusicControllerEffect {
    /** Opens a category's full sound list; [sounds] is null when the list loads there. */
    data class ShowMoreSound(
        val title: String,
        val categoryId: Int,
        val screen: AnalyticSoundScreen,
        val sounds: List<Sound>? = null,
    ) : VEMusicControllerEffect

    /** Opens the detail screen of [sound], the [soundIndex]-th of its list on [screen]. */
    data class OpenMusicDetail(
        val sound: Sound,
        val screen: AnalyticSoundScreen,
        val soundIndex: Int,
    ) : VEMusicControllerEffect

    data object ClearSearchFocus : VEMusicControllerEffect

    data class SearchFocusChanged(val isFocused: Boolean) : VEMusicControllerEffect

    data object Close : VEMusicControllerEffect
}
