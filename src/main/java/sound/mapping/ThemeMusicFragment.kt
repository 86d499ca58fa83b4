/*
 * Shows one category's sounds inside the music bottom sheet and connects taps on the list to the
 * activity-level MusicControllerViewModel. When onAnimationError runs, the fragment copies its
 * arguments into the presenter's saved state and loaded sounds, then calls load. Clicks send
 * presenter actions that update row state and also send play, select, stop or report events to the
 * controller. resetState runs on view teardown, on selection and on reports, so the presenter's
 * reset and StopMusicEvent always happen together.
 */
package sound.mapping

import app.viewmodel.dispatch
import aa.attachDecoration
import aa.valueOrDefault
import android.os.Build
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.SearchResultsBaseBinding
import app.dispatch.MusicBottomSheetFragment
import app.dispatch.MusicControllerViewModel
import app.editor.dialog.BaseAnimatedFragment
import app.music.category.SoundListAdapter
import app.music.category.SoundListListener
import bundle.BundleParcelables
import com.bumptech.glide.setOnSingleClickListener
import common.saveIxdeRen
import compat.TypedBundleApi
import compat.TypedBundleSupport
import decoration.SpacingItemDecoration
import app.sound.event.SoundEvent
import io.ixteto.core.data.model.AnalyticSoundScreen
import io.ixteto.core.data.model.Sound
import io.ixteto.th.R
import kotlinx.coroutines.launch
import music.event.PlayMusicEvent
import music.event.SelectMusicEvent
import music.event.StopMusicEvent
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.ixteto.ui.ve.music.category.controller.model.MusicPlaybackStopped
import io.ixteto.ui.ve.music.category.controller.model.VEMusicControllerChildEffect

class ThemeMusicFragment :
  BaseAnimatedFragment<SearchResultsBaseBinding>(),
  SoundListListener {
  /**
   * The view model is scoped to this fragment because ownerProducer returns this, and
   * StateHandleFactory gives it a new SavedStateHandle as its parameter.
   */
  override val viewModel: MappingPresenter by
  viewModel(
    ownerProducer = { this },
    parameters = StateHandleFactory,
  )

  /**
   * Every play, select, stop and report call made by this page goes through this controller.
   */
  val actionDispatcher by injectActivity<MusicControllerViewModel>()
  /**
   * The binding receives this adapter in setupBinding, and getAdapter exposes it.
   */
  private val adapter: SoundListAdapter by
  injectActivity<SoundListAdapter>()
  private val spacingDecoration: SpacingItemDecoration by
  injectActivity<SpacingItemDecoration>()

  /**
   * Stops playback and resets row state before the view goes away, so a preview does not keep
   * playing after the page is left.
   */
  override fun onDestroyView() {
    resetState()
    super.onDestroyView()
  }

  override fun onSoundSelected(pairDuration: Int, sound: Sound) {
    resetState()
    // Uses Category when no screen was stored or a null screen was stored.
    val screen =
      viewModel.savedStateHandle.get<AnalyticSoundScreen>("SAVED_SCREEN_KEY")
        ?: AnalyticSoundScreen.Category

    actionDispatcher.sendEvent(
      SelectMusicEvent(
        pairDuration = pairDuration,
        screen = screen,
        sound = sound,
      )
    )
  }

  override fun initViews() {
    binding.rcv.apply {
      // With no item animator, row updates such as the playing flag redraw without change
      // animations.
      itemAnimator = null
      attachDecoration(spacingDecoration)
    }

    binding.btnBack.setOnSingleClickListener {
      // Goes through the dispatcher, so the callback registered in initListeners handles the tap.
      onBackPressedDispatcher.onBackPressed()
    }
  }

  override fun initListeners() {
    // While the page is shown, back goes back in the sheet (its own back handling) instead of
    // finishing the activity.
    onBackPressedDispatcher.addCallback(
      viewLifecycleOwner,
      object : OnBackPressedCallback(true) {
        // The cast throws if the parent fragment is not a MusicBottomSheetFragment.
        override fun handleOnBackPressed() {
          (parentFragment as MusicBottomSheetFragment).handleBackPressed()
        }
      }
    )
  }

  override fun setupBinding(binding: SearchResultsBaseBinding) {
    adapter.let {
      binding.resultsAdapter = it
    }

    binding.setQuery(arguments.valueOrDefault("headerTitle", ""))
  }

  override fun getLayoutId(): Int = R.layout.fragment_ve_music_theme

  override fun initObservers() {
    // These two collectors run side by side for the whole lifecycleScope, whatever the resumed
    // state.
    lifecycleScope.launch {
      launch { LoadingCollector() }
      launch { observeStarted(this@ThemeMusicFragment) }
    }

    lifecycleScope.launch {
      // Error collection restarts on each resume and is cancelled below RESUMED, so error toasts
      // appear only while the page is resumed.
      repeatOnLifecycle(Lifecycle.State.RESUMED) {
        launch { ThemeStateCollector() }
      }
    }
  }

  override fun onAnimationError() {
    // Stays null when there are no arguments or no soundList entry.
    val sounds =
      arguments?.run {
        // On API 33 and later the typed lookup is used when it is available; otherwise the untyped
        // getter is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          if (TypedBundleSupport.isAvailable()) {
            TypedBundleApi.getParcelableArrayList(
              this,
              "soundList",
              Sound::class.java,
            )
          } else {
            getParcelableArrayList<Sound>("soundList")
          }
        } else {
          getParcelableArrayList<Sound>("soundList")
        }
      }

    // When the categoryId argument is absent, INITIAL_INDEX (0) is used.
    val categoryId = arguments.valueOrDefault("categoryId", INITIAL_INDEX)
    val screen =
      arguments?.run {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          BundleParcelables.getParcelable(
            this,
            "screen",
            AnalyticSoundScreen::class.java,
          )
        } else {
          // A stored parcelable of another type becomes null here rather than causing a cast
          // failure.
          getParcelable<Parcelable>("screen") as? AnalyticSoundScreen
        }
      }
    // These values are stored before load runs, and onSoundSelected later reads SAVED_SCREEN_KEY
    // back.
    val savedStateHandle = viewModel.savedStateHandle
    savedStateHandle["CATEGORY_ID_KEY"] = categoryId
    savedStateHandle["SAVED_SCREEN_KEY"] = screen

    viewModel.loadedSounds = sounds
    viewModel.load()
  }

  override fun onSoundClicked(itemId: String, sound: Sound) {
    // Row state and controller playback are both updated for the clicked sound.
    viewModel.dispatch(MapToPlaying(sound.id))
    actionDispatcher.sendEvent(PlayMusicEvent(sound))

    // Records a SoundEvent with the controller's profile id and the sound id; 7 and 0 are passed
    // exactly as written.
    saveIxdeRen(
      SoundEvent(
        actionDispatcher.cachingProfileId2,
        sound.id,
        7,
        0,
      )
    )
  }

  /**
   * Sends ApplyCreatorsJob to the presenter and StopMusicEvent to the controller, keeping row
   * state and playback in step.
   */
  fun resetState() {
    viewModel.dispatch(ApplyCreatorsJob)
    actionDispatcher.sendEvent(StopMusicEvent)
  }

  internal fun getAdapter(): SoundListAdapter = adapter

  /** The controller's news for this list: once the preview stops, no row plays any more. */
  fun handleChildEffect(effect: VEMusicControllerChildEffect) {
    // Other effect types are ignored.
    if (effect is MusicPlaybackStopped) viewModel.dispatch(ApplyCreatorsJob)
  }

  companion object {
    const val INITIAL_INDEX = 0
  }

  override fun onSoundReported(sound: Sound) {
    // Stops playback first, then reports the sound together with the controller's current
    // formattedPosition.
    resetState()
    actionDispatcher.reportSoundTime(sound.id, actionDispatcher.formattedPosition)
  }
}
