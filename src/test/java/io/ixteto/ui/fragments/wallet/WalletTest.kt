package io.ixteto.ui.fragments.wallet

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.core.view.children
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import app.content.PointHistoryItem
import backend.Backend
import com.google.firebase.auth.FirebaseAuth
import io.ixteto.th.R
import launch.FakeBackend
import launch.fingerTap
import launch.Screenshot
import launch.SandboxAbi
import launch.SandboxGles
import loadmore.LoadMoreHasNext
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
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import java.net.ServerSocket
import java.time.Duration
import java.util.Calendar

// The wallet opens (as ActivityLauncher's wallet branch starts it), loads the FANC status, the history types
// and the week's point history, lists the history under its type's label and shows the wallet's balance.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [SandboxGles::class, SandboxAbi::class])
class WalletTest {

    @Test
    fun listsTheWeeksPointHistory() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WalletActivity::class.java)
        val activity = Robolectric.buildActivity(WalletActivity::class.java, intent).setup().get()
        // The balance may already be shown when setup returns (the backend answers on its own threads).
        val shownBalances = listOf(activity.binding.countText.text.toString()).filter { it.isNotEmpty() }.toMutableList()
        activity.binding.countText.doAfterTextChanged { shownBalances += it.toString() }
        // the list shows a loading row until the history arrives; its total is shown as the balance
        idleUntil { shownBalances.isNotEmpty() && activity.pointHistoryAdapter.value.currentList.let { l -> l.isNotEmpty() && l.all { it is PointHistoryItem } } }

        val history = FakeBackend.requests.first { it.path!!.startsWith("/auth/v1/wallets?") }.requestUrl!!
        val start = history.queryParameter("startEpochSecond")!!.toLong()
        val end = history.queryParameter("endEpochSecond")!!.toLong()
        assertTrue("a week's range: $start..$end", end - start in 6 * 86_400L..7 * 86_400L)
        val rows = activity.pointHistoryAdapter.value.currentList.map { it as PointHistoryItem }
        assertEquals(listOf("Attendance (12.10)"), rows.map { it.pointHistory.pointTransactionType })
        // A new load-more state builds the list again from the same history, which keeps its label.
        activity.viewModel.authCode.value = LoadMoreHasNext
        repeat(15) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        assertEquals(listOf("Attendance (12.10)"), activity.pointHistoryAdapter.value.currentList.map { (it as PointHistoryItem).pointHistory.pointTransactionType })
        assertEquals("https://partner.invalid/link", activity.viewModel.brireRiaFlow.value!!.linkUrl)
        // the history's total is the balance, shown once
        assertEquals(listOf("120.5 P"), shownBalances)
        Screenshot.of(activity, "job23_wallet")
    }

    // On the backend replacement (stubs/backend), as niran: the type row's "Creator to earn" lists niran's creator rows.
    // The app starts (lazily) at the replacement's address.
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    fun creatorFilterListsTheCreatorRows() {
        val fake = System.getProperty("ixteto.api.url")
        System.setProperty("ixteto.api.url", "http://localhost:${ServerSocket(0).use { it.localPort }}/")
        Backend.start()
        try {
            FirebaseAuth.getInstance().signInWithCustomToken("seed-niran")
            val activity = Robolectric.buildActivity(WalletActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WalletActivity::class.java)).setup().get()
            fun rows() = activity.pointHistoryAdapter.value.currentList.mapNotNull { (it as? PointHistoryItem)?.pointHistory?.let { h -> h.pointTransactionType to h.point } }
            idleUntil { rows().isNotEmpty() }
            activity.binding.footerLayout.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.binding_1).findViewHolderForAdapterPosition(4)!!.itemView.performClick()
            idleUntil { rows() == listOf("Create to earn" to 80.0) }
            assertEquals(listOf("Create to earn" to 80.0), rows())
            Screenshot.of(activity, "job23_wallet_creator")
        } finally {
            Backend.stop()
            System.setProperty("ixteto.api.url", fake)
        }
    }

    // The start date row opens the date dialog; a finger's tap on the month's first day, through the dialog's window,
    // makes that day the period's start and closes the dialog, and the history reloads from that day.
    @Test
    fun tappedDayStartsThePeriod() {
        val activity = Robolectric.buildActivity(WalletActivity::class.java, Intent(RuntimeEnvironment.getApplication(), WalletActivity::class.java)).setup().get()
        activity.binding.contentLayout.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // the pager shows its last page, this month (the adapter's fragment tag "f11")
        fun firstDay() = activity.supportFragmentManager.findFragmentByTag("f11")?.view?.findViewById<RecyclerView>(R.id.binding_2)
            ?.children?.firstOrNull { (it as TextView).text == "1" }
        idleUntil { firstDay()?.isShown == true }
        fingerTap(firstDay()!!)
        val start = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }.timeInMillis / 1000
        fun loaded() = FakeBackend.requests.any { it.path!!.startsWith("/auth/v1/wallets?") && it.requestUrl!!.queryParameter("startEpochSecond") == "$start" }
        idleUntil { !dialog.isShowing && loaded() }
        assertEquals(start, activity.viewModel.startDate.timeInMillis / 1000)
        assertFalse("the dialog closed", dialog.isShowing)
        assertTrue("the history loads from the picked day", loaded())
        Screenshot.of(activity, "job23_wallet_picked_day")
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000 // a loaded machine may take a while
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @After
    fun stopApp() = FakeBackend.endTest()

    companion object {
        @BeforeClass @JvmStatic
        fun startBackend() = FakeBackend.start(mapOf(
            "/auth/v1/wallets" to """{"totalPoint":120.5,"isFancLinked":false,"pointTransactionHistoryList":[{"nickname":"ann","point":20.0,"pointTransactionType":"ATTENDANCE","profileId":3,"transactionDateTime":"2026-12-10 10:00:00","isIn":true}]}""",
            "/config/v1/assets/point-transaction" to """[{"en_US":"Attendance","in_ID":"a","ko_KR":"a","th_TH":"a","vi_VN":"a","hi_IN":"a","type":"ATTENDANCE"}]""",
            "/config/v1/fanc/status" to """{"linkUrl":"https://partner.invalid/link","isOpen":true}""",
        ))

        @AfterClass @JvmStatic
        fun stopBackend() = FakeBackend.stop()
    }
}
