package editorcontract

import android.graphics.Bitmap
import editor.action.AddMusicEffectsToPlayback
import editor.action.AnalyticAddText
import editor.action.EditorAction
import editor.action.EditorEvent
import editor.action.StartDefaultMotion
import editor.action.StartFilterMotion

// The editor screen's effects and the actions its screen sends back, under the names the
// activity's effect collector (app.editor.EditorFlowCollector) gives them.

/** An effect of the editor's view model for its screen: the tree's editor events. */
typealias VEditorEffect = EditorEvent

// The cover effects carry the preview's screenshot, shown over the surface before the panel's
// motion runs (EditorTransitionRunnable kind 1 collapses the panels, kind 0 opens the filters).
typealias UpdateCover = StartDefaultMotion

typealias RestoreCover = StartFilterMotion

/** The cover shown while the indicator is hidden. */
data class UpdateCoverHideIndicator(val bitmap: Bitmap) : EditorEvent

object ShowMenuDialog : EditorEvent

object ShowSheetDialog : EditorEvent

/** Takes the preview's screenshot for no panel. */
object TakeDefaultScreenShot : EditorEvent

/** The screen opened a sheet over the editor. */
object SheetOpened : EditorAction

/** A text was added over the video: counted for the editor's analytics. */
val TextAdded: AnalyticAddText get() = AnalyticAddText.INSTANCE

/** A sound was picked, with its music effects. */
typealias SoundSelected = AddMusicEffectsToPlayback
