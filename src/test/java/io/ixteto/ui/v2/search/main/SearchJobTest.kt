package io.ixteto.ui.v2.search.main

import android.os.Looper
import android.view.View
import android.content.Intent
import android.view.inputmethod.EditorInfo
import io.ixteto.core.data.model.SearchHistoryItem
import search.action.AddHistoryAction
import searchhistory.HashtagViewHolder
import searchhistory.KeywordViewHolder
import androidx.viewpager2.widget.ViewPager2
import androidx.recyclerview.widget.ConcatAdapter
import androidx.databinding.DataBindingUtil
import app.binding.ProductItemBindingBase
import app.binding.RefreshListBaseBinding
import app.binding.SearchTabsBinding
import app.binding.VideoListBindingBase
import io.ixteto.ui.v2.feed.other_video_list.VideoListFragment
import io.ixteto.ui.v2.feed.other_video_list.hashtag.HashtagVideoListActivity
import app.search3.HashTagItem
import app.search3.SearchAdapter
import app.search.browser3.SearchBrowserFragment
import io.ixteto.core.data.model.Keyword
import io.ixteto.th.R
import io.ixteto.ui.activities.main.MainActivity
import io.ixteto.ui.v2.search.browser.SearchBrowserActivity
import io.ixteto.ui.v2.videogrid.hashtag.HashTagVideoGridActivity
import launch.FakeBackend
import launch.SandboxAbi
import launch.SandboxGles
import launch.Screenshot
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

// From the search tab, the search box opens the search browser with the recommended keywords; a typed
// keyword is searched (GET resource/v1/search) and the "all" tab lists what was found; a found hashtag's grid cell
// opens its video in the list.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class SearchJobTest {

    private fun settle() = repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun searchesAKeywordFromTheSearchTab() {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        main.findViewById<ViewPager2>(R.id.vpMain).currentItem = 1
        settle()
        val search = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<SearchMainFragment>().single()
        Screenshot.of(main, "search-main")
        // The tabs carry their pages' titles.
        val tabs = search.binding!!.tabs
        assertEquals(listOf(R.string.ixteto_today, R.string.popular_creators).map { app.getString(it) },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // A tab of the page's bottom bar asks MainActivity for its page (navigate_value 10: home).
        search.binding!!.bottomNav.findViewWithTag<View>("home").performClick()
        assertEquals(10, shadowOf(main).nextStartedActivity.getIntExtra("navigate_value", 0))

        search.binding!!.header.performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(SearchBrowserActivity::class.java.name, started.component!!.className)
        assertEquals(listOf("cats"), started.getParcelableArrayExtra("RECOMMENDED_KEYWORDS")!!.map { (it as Keyword).searchKeyword })

        val browser = Robolectric.buildActivity(SearchBrowserActivity::class.java, started).setup().get()
        (browser.binding as SearchTabsBinding).searchInput.setText("cat")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle()

        val request = FakeBackend.requests.last { it.path!!.startsWith("/resource/v1/search?") }
        assertEquals("cat", request.requestUrl!!.queryParameter("searchKeyword"))
        val allTab = browser.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<SearchBrowserFragment>().single()
        val rows = (allTab.binding.recyclerView.adapter as ConcatAdapter).adapters.filterIsInstance<SearchAdapter>().single()
        assertEquals("catdance", (rows.getItem(0) as HashTagItem).hashTag.name)
        Screenshot.of(browser, "search-result")

        // The found hashtag opens its video grid by id, which loads its videos (GET resource/v1/feeds/hashtags/7).
        allTab.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val grid = shadowOf(browser).nextStartedActivity
        assertEquals(7, grid.getIntExtra("HASHTAG_ID", 0))
        val gridScreen = Robolectric.buildActivity(HashTagVideoGridActivity::class.java, grid).setup().get()
        settle()
        // Its first page is asked for once, and its header names the hashtag.
        assertEquals(1, FakeBackend.requests.count { it.path!!.startsWith("/resource/v1/feeds/hashtags/7") })
        val cells = (gridScreen.binding as RefreshListBaseBinding).recyclerView
        assertEquals("catdance", DataBindingUtil.getBinding<ProductItemBindingBase>(cells.getChildAt(0))!!.pointsView.text.toString())

        // A cell opens the video list on the grid's view model, with the player on that video.
        cells.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val videos = Robolectric.buildActivity(HashtagVideoListActivity::class.java, shadowOf(gridScreen).nextStartedActivity).setup().get()
        settle()
        val list = (videos.binding as VideoListBindingBase).fragmentContainer.getFragment<VideoListFragment>()
        assertEquals(gridScreen.viewModel, list.viewModel)
        assertEquals("https://cdn.example/v21.m3u8", list.playerController.player.currentMediaItem!!.localConfiguration!!.uri.toString())

        // A second word, once the pager has destroyed the view of the sounds tab that the first one visited, is
        // searched without a throw.
        val thrown = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> thrown += e }
        val resultTabs = (browser.binding as SearchTabsBinding).tabs
        (0 until resultTabs.tabCount).plus(0).forEach { resultTabs.getTabAt(it)!!.view.performClick(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) }
        (browser.binding as SearchTabsBinding).searchInput.setText("zebra")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle()
        Thread.currentThread().uncaughtExceptionHandler = null
        assertEquals(listOf<Throwable>(), thrown)
        assertEquals("zebra", FakeBackend.requests.last { it.path!!.startsWith("/resource/v1/search?") }.requestUrl!!.queryParameter("searchKeyword"))
    }

    // Searched keywords (the keyboard's search action) are kept, newest first and once each, after an opened hashtag;
    // the browser opened again lists them under the recent searches, the hashtag's row by its name.
    @Test
    fun browserListsTheRecentSearches() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val intent = Intent(app, SearchBrowserActivity::class.java).putExtra("RECOMMENDED_KEYWORDS", arrayOf(Keyword(1, "", "cats"), Keyword(2, "", "dogs")))
        val first = Robolectric.buildActivity(SearchBrowserActivity::class.java, intent).setup().get()
        first.viewModel.sendAction(AddHistoryAction(SearchHistoryItem(7, "catdance", "3", "https://cdn.example/h7.jpg", 4)))
        for (word in listOf("dogs", "cats", "birds", "Cats")) {
            (first.binding as SearchTabsBinding).searchInput.apply { setText(word); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
            settle()
        }

        val browser = Robolectric.buildActivity(SearchBrowserActivity::class.java, intent).setup().get()
        settle()
        assertEquals(listOf("catdance", "Cats", "birds", "dogs"), browser.historyAdapterLazy.value.let { rows -> (0 until rows.itemCount).map { (rows.getItem(it) as SearchHistoryItem).title } })
        val rows = (browser.binding as SearchTabsBinding).resultsList
        val shown = (0 until rows.childCount).map { rows.getChildViewHolder(rows.getChildAt(it)) }
        assertEquals("catdance", shown.filterIsInstance<HashtagViewHolder>().single().binding.tvName.text.toString())
        // The list opens at its top: the newest word is the first word row shown, above the recommended keywords.
        assertEquals("Cats", shown.filterIsInstance<KeywordViewHolder>().first().item!!.title)
        Screenshot.of(browser, "search-history")
    }

    // The box's clear mark (the binding's clear button) shows while the box holds a word; its tap empties the box, and
    // the browser stays open.
    @Test
    fun clearMarkEmptiesTheBox() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val browser = Robolectric.buildActivity(SearchBrowserActivity::class.java, Intent(app, SearchBrowserActivity::class.java)).setup().get()
        val box = browser.binding as SearchTabsBinding
        box.searchInput.setText("cat")
        settle()
        assertTrue(box.iconView.isShown)
        Screenshot.of(browser, "search-box-clear")
        box.iconView.performClick()
        settle()
        assertEquals("", box.searchInput.text.toString())
        assertFalse(browser.isFinishing)
        assertFalse(box.iconView.isShown)
    }

    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(mapOf(
            "/resource/v1/recommend-search-keywords" to """[{"id":1,"linkUrl":"","searchKeyword":"cats"}]""",
            "/resource/v1/search" to """[{"hashtag":{"id":7,"name":"catdance","feedCount":3},"profile":null}]""",
            "/resource/v1/hashtags/7" to """{"id":7,"name":"catdance","feedCount":1}""",
            "/resource/v1/feeds/hashtags/7" to """[{"id":21,"content":"c21","videoUrl":"https://cdn.example/v21.m3u8","thumbnailUrl":"https://cdn.example/t21.jpg","isAllowReply":true,"profile":{"id":5,"nickname":"ann"}}]""",
        ))

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
