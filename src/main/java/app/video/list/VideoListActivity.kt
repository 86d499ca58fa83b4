package app.video.list

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.actions.DeleteAllLinksAction
import app.binding.VideoListBindingBase
import app.feed2.FeedFragment
import app.feed2.HashtagIntentInitializer
import app.otp.verify.ProviderLambda as LinkAction
import app.scope.getScopeRegistry
import app.sound.SoundIntentInitializer
import androidx.core.view.WindowCompat
import compat.ui.ViewInsetsCompat
import com.bumptech.glide.NavigationHelpers
import com.google.firebase.inappmessaging.internal.TabTitlesAndInsets
import io.ixteto.core.data.model.feed.HashtagEntity
import io.ixteto.core.data.model.feed.SoundEntity
import io.ixteto.th.R
import io.ixteto.ui.v2.videogrid.hashtag.HashTagVideoGridActivity
import io.ixteto.ui.v2.videogrid.sound.SoundVideoGridActivity

/**
 * Screen that hosts a feed fragment and returns that fragment's result data when it finishes.
 */
abstract class VideoListActivity() : DeleteAllLinksAction() {

    val screenTitle by lazy(LinkAction(this, 2))

    private val screenName = "VIDEO_SCREEN_OTHER"

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is drawn behind the system bars, so insets are applied to the root view instead.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        (binding as VideoListBindingBase).let {
            ViewInsetsCompat.setOnApplyWindowInsetsListener(
                it.root,
                TabTitlesAndInsets(12)
            )
        }
        // The layout's list (VideoListFragment) finds its view model under the scope name that
        // this screen's intent hands on.
        (binding as VideoListBindingBase).fragmentContainer.getFragment<Fragment?>()?.let { list ->
            list.arguments = (list.arguments ?: Bundle()).apply { putString("scopeName", named) }
        }
    }

    open fun showMessage(id: Int) {
        NavigationHelpers.openProfile(this, id)
    }

    /**
     * Fragment results under this key are forwarded with the bundle first and the key second.
     */
    override fun registerFragmentResultListener() {
        supportFragmentManager.setFragmentResultListener(
            "VideoListFragment_Action",
            this
        ) { requestKey: String, bundle: Bundle ->
            // A feed's sound (VideoListFragment.onSoundSelected) opens the sound's page; the other actions are the screen's.
            if (bundle.getString(requestKey) == "VideoListFragment_OpenSound") openSoundVideoGrid(bundle.getParcelable("data")!!)
            else onFragmentResult(bundle, requestKey)
        }
    }

    /** The list's data loads as the screen is created (the lists that load their own override reloadData). */
    override fun loadData() = reloadData()

    /**
     * Does nothing by default; subclasses override it to react to fragment results.
     */
    open fun onFragmentResult(data: Bundle, requestKey: String) {}

    final override fun getLayoutId(): Int {
        return R.layout.activity_video_list_fragment
    }

    override fun resolveScope() {
        val scopeId = intent.getStringExtra("scope_id")
        // Falls back to this screen's own scope id when none was passed in
        getScopeRegistry().findScope(scopeId ?: defaultScopeId)?.let {
            scope.linkTo(it)
        }
    }

    /**
     * Always reports RESULT_OK, using an empty bundle when the feed fragment has no result data or is not there yet
     * (a screen that resolveScope closes before its layout is set).
     */
    final override fun finish() {
        val data = Intent()
        val bundle: Bundle = (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as FeedFragment<*>?)
            ?.resultData ?: Bundle()
        data.putExtras(bundle)
        setResult(RESULT_OK, data)
        super.finish()
    }

    open fun getScreenName() = screenName

    /** The name of the scope that this screen's view model is registered under (its own scope's). */
    val scopeName: String
        get() = scopeId

    /** The scope name that the intent hands on ("named", put by the screen that resolved it), else this screen's own. */
    val named: String
        get() = intent.getStringExtra("named") ?: defaultName

    /** Links a scope that the screen creates to its own, so the screen's lookups reach its definitions. */
    fun scopeHolder(): ScopeLink = ScopeLink(scope)

    class ScopeLink(private val owner: org.koin.core.scope.Scope) {
        fun attach(scope: org.koin.core.scope.Scope) = owner.linkTo(scope)
    }

    open fun openHashtagVideoGrid(hashtagEntity: HashtagEntity) {
        val initializer = HashtagIntentInitializer(hashtagEntity, 1)
        val intent =
            Intent(this, HashTagVideoGridActivity::class.java)
        initializer.invoke(intent)

        // Passes this screen's intent data on to the grid screen.
        intent.data = getIntent().data

        // A negative request code means no result is delivered back to this screen.
        startActivityForResult(intent, -1, null)
    }

    open fun openSoundVideoGrid(soundEntity: SoundEntity) {
        val initializer = SoundIntentInitializer(soundEntity, 10)
        val intent = Intent(this, SoundVideoGridActivity::class.java)
        initializer.invoke(intent)
        // Passes this screen's intent data on to the grid screen.
        intent.data = getIntent().data

        startActivityForResult(intent, -1, null)
    }
}
