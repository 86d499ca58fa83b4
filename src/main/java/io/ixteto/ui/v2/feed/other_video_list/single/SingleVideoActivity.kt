/*
 * Opens the video list for a single feed, chosen by the intent's "mode" extra. resolveScope loads
 * the lazily built Koin module, creates and attaches a scope named after scopeName, and takes the
 * view model from it. Mode 1 then needs a FeedEntity under "data" and mode 3 a non-zero feed id
 * under "id". A missing value or any other mode closes the screen. loadData starts the view model
 * and sends GetFeeds.
 */
package io.ixteto.ui.v2.feed.other_video_list.single

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.binding.VideoListBindingBase
import app.feed.action.FeedViewModel
import app.feed.action.GetFeeds
import io.ixteto.core.data.model.feed.FeedEntity
import io.ixteto.ui.v2.feed.other_video_list.VideoListFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import app.otp.verify.ProviderLambda
import video.SingleVideoLifecycleLauncher
import video.VideoViewModel
import app.video.list.VideoListActivity

class SingleVideoActivity : VideoListActivity() {

    /**
     * Built on first use in resolveScope, which casts its value to a Koin Module, so the provider
     * must yield one or that cast throws.
     */
    val lazyModule: Lazy<Any?> = lazy(ProviderLambda(this, 5))

    lateinit var viewModel: VideoViewModel

    override fun initViews(savedInstanceState: Bundle?) {
        val mode = getIntent().getIntExtra("mode", 0)
        // Mode 0 closes the screen before any view setup is done.
        if (mode == DEFAULT_MODE) {
            finish()
            return
        }
        // Mode 3 sets the fragment's shimmer flag, creating an arguments bundle when the fragment
        // has none.
        if (mode == 3) {
            val videoListFragment = (binding as VideoListBindingBase).fragmentContainer.getFragment<VideoListFragment>()
            videoListFragment.arguments?.putBoolean("VideoListFragment_Shimmer", true) ?: run {
                val bundle = Bundle()
                bundle.putBoolean("VideoListFragment_Shimmer", true)
                videoListFragment.arguments = bundle
            }
        }
    }

    override fun resolveScope() {
        loadKoinModules(lazyModule.value as Module)

        val named = scopeName

        // The same name is both the scope id and the qualifier, so the view model below is
        // resolved with this scope's qualifier.
        val scope = getKoin().createScope(named, named(named))
        scopeHolder().attach(scope)

        viewModel = getKoin().get(FeedViewModel::class, named(named))

        val mode = getIntent().getIntExtra("mode", 0)
        if (mode == 0) {
            finish()
        } else {
            // step is set before the mode's extra is checked, so it holds the mode even when the
            // screen then finishes.
            viewModel.step = mode
            if (mode != 1) {
                if (mode != 3) {
                    finish()
                } else {
                    val feedId = getIntent().getIntExtra("id", 0)
                    if (feedId == 0) {
                        finish()
                    } else {
                        viewModel.feedId = feedId
                    }
                }
            } else {
                val data = getIntent().getParcelableExtra<FeedEntity>("data")
                if (data == null) {
                    finish()
                } else {
                    viewModel.feed = data
                }
            }
        }

        // finish() does not end this method, so the scope name is written to the intent on every
        // path, including the ones that close the screen.
        getIntent()?.putExtra("named", named)
    }

    override fun registerFragmentResultListener() {
        super.registerFragmentResultListener()

        lifecycleScope.launch(block = SingleVideoLifecycleLauncher(this, null))
    }

    override fun onFragmentResult(data: Bundle, requestKey: String) {
        if (requestKey == "VideoListFragment_Action") {
            val action = data.getString("VideoListFragment_Action")
            when (action) {
                // The vote action needs no handling in this screen
                "VideoListFragment_Vote" -> {
                }
            }
        }
    }

    override fun loadData() {
        viewModel.start()
        viewModel.sendIntent(GetFeeds.INSTANCE)
    }

    companion object {

        const val DEFAULT_MODE: Int = 0
    }
}
