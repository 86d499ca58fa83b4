package app.editor.dialog

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.actions.DeleteAllLinksAction
import app.otp.verify.ProviderLambda as LinkAction
import app.setup.ActivitySetup
import app.video.metadata.VideoMetadataStore
import com.fenriro.sdk.playback.VideoPlayer
import org.koin.android.ext.android.get
import org.koin.android.ext.android.getKoin
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named

/**
 * Base Activity with koin module support for VE SDK
 */
abstract class VeBaseActivity : DeleteAllLinksAction() {

    private val koinModules by lazy(VeKoinModules)

    val useKoinModules = true

    /**
     * A VideoPlayer that already resolves means the modules are loaded, so loading them again is
     * skipped.
     */
    override fun initKoin() {
        var videoPlayer: VideoPlayer? = null
        try {
            videoPlayer = get<VideoPlayer>()
        } catch (e: Exception) {
        }

        /**
         * Sdk modules will be created and added only if no [VideoPlayer] exists already
         */
        if (videoPlayer == null) {
            loadKoinModules(koinModules)

            // With the default true, ActivitySetup links the scope here; when a player already
            // exists or a subclass returns false, the lines below link it.
            if (shouldLoadModules()) {
                ActivitySetup.prepare(this, null)
                return
            }
        }

        // Id and qualifier must both match the scope declared by VeScopeModuleProvider.
        val scope = getKoin().getOrCreateScope("VEScopeId", named("VEScopeId"))
        scopeHolder().setScope(scope)
    }

    private val videoMetadataStore by lazy(
        LinkAction(
            this, 21
        )
    )

    open fun getViewModel(): androidx.lifecycle.ViewModel {
        // Unchecked cast; the lazy initializer must produce a VideoMetadataStore.
        return videoMetadataStore as VideoMetadataStore
    }

    open fun shouldLoadModules() = useKoinModules

    // The editor's screens name their hooks in two other ways besides the base's own: the editor
    // (layoutResId, parseIntent) and the gallery trimming screen (parseIntent, bindBinding,
    // setupTimeline, bindListeners, observeState). They run in this order: the intent is read
    // and the binding bound once the layout is set, the timeline and listeners are set up after
    // the views, and the state is observed once.

    private var savedState: Bundle? = null

    /** Links the SDK's "VEScopeId" scope to the screen's own, so the screen's lookups reach its definitions. */
    fun scopeHolder(): ScopeLink = ScopeLink(scope)

    class ScopeLink(private val owner: org.koin.core.scope.Scope) {
        fun setScope(scope: org.koin.core.scope.Scope) = owner.linkTo(scope)
    }

    /** The layout under the name the editor gives it. */
    open fun layoutResId(): Int = 0

    override fun getLayoutId(): Int = layoutResId()

    /** The binding under the name the trimming screen reads. */
    val bindingPart: ViewDataBinding
        get() = binding

    open fun parseIntent() {}

    open fun bindBinding(binding: ViewDataBinding) {}

    open fun setupTimeline(savedInstanceState: Bundle?) {}

    open fun bindListeners() {}

    open fun observeState() {}

    /** Runs the view model's start once the screen's collectors are launched. */
    fun requireViewModelOverlay(start: () -> Unit) = start()

    override fun onCreate(savedInstanceState: Bundle?) {
        savedState = savedInstanceState
        super.onCreate(savedInstanceState)
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        super.onBindingReady(binding)
        parseIntent()
        bindBinding(binding)
    }

    override fun afterViewsReady() {
        super.afterViewsReady()
        setupTimeline(savedState)
        bindListeners()
    }

    override fun startObserving() {
        super.startObserving()
        observeState()
    }
}
