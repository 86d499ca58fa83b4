/*
 * Shows the pick screen in its blocked state. The winner flag is read from the intent in initData.
 * It must be read first, because onBindingReady uses it to set the binding's flags and
 * restoreState uses it to decide which actions stay visible. restoreState also adds a warning
 * banner built in code below the divider, starts the rolling counter, and wires the back and
 * points areas. afterViewsReady then starts a collector tied to the activity's lifecycle.
 */
package io.ixteto.ui.v2.search.tab.pick.blocked

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.actions.AuthHost
import app.binding.RollingCounterBinding
import app.ui.listener.ClickHandler
import app.util2.CoroutineLauncher
import com.bumptech.glide.ViewHelpers
import compat.ContextColors
import kotlinx.coroutines.launch
import io.ixteto.th.R
import io.ixteto.util.customview.rolling.strategy.Direction
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import search2.LifecycleStateCollector
import strategies.CareStrategy
import com.bumptech.glide.NavigationHelpers
import android.view.View

class SearchPickBlockedActivity : AuthHost() {

    /**
     * Set once from the intent; it stays false unless the caller passed true under the key read in
     * initData.
     */
    private var isFromWinner = false

    override fun getLayoutId() = R.layout.activity_search_pick_blocked_me

    override fun initData() {
        // A missing extra yields false, which hides the reply and like actions and leaves the
        // selected and favorite flags off.
        isFromWinner = intent.getBooleanExtra("IsFromWinnerKey", false)
    }

    override fun onBindingReady(binding: ViewDataBinding) {
        (binding as RollingCounterBinding).apply {
            // Blocked is set unconditionally, while selected and favorite simply follow the winner
            // flag.
            isBlocked = true
            isSelected = isFromWinner
            isFavorite = isFromWinner
        }
    }

    override fun restoreState(savedInstanceState: Bundle?)
    {
        val padding10 = CoroutineLauncher.dimenToPixels(R.dimen.dp10, this)
        val padding14 = CoroutineLauncher.dimenToPixels(R.dimen.dp14, this)
        val padding16 = CoroutineLauncher.dimenToPixels(R.dimen.dp16, this)
        
        // The banner is built in code, so its text style, background, padding, icon and text are
        // all set here rather than in the layout resource.
        val notificationLayout = TextView(this).apply {
            setTextAppearance(R.style.TextAppearance_Regular_13)
            setBackgroundResource(R.drawable.bg_snack_bar_warning)
            
            setTextColor(ContextColors.getColor(this@SearchPickBlockedActivity, R.color.white))
            setPadding(padding10, padding14, padding10, padding14)
            
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_warning_18, 0, 0, 0)

            compoundDrawablePadding = CoroutineLauncher.dimenToPixels(R.dimen.dp12, this@SearchPickBlockedActivity)
            
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and 0 is the parent id. So
            // the banner spans the parent and sits just under viewDivider, with 16dp side and
            // bottom margins and no top margin.
            layoutParams = ConstraintLayout.LayoutParams(-1, -2).apply {
                startToStart = 0
                endToEnd = 0
                topToBottom = R.id.viewDivider
                setMargins(padding16, 0, padding16, padding16)
            }
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            text = getString(R.string.do_not_exist_feed)
        }

        val rollingBinding = (binding as RollingCounterBinding).also {
            (it.root as ViewGroup).addView(notificationLayout)
        }
        
        // Reply and like actions are only shown when opened from the winner screen
        rollingBinding.apply {
            if (!isFromWinner) {
                ViewHelpers.gone(includedLayout.tvReply)
                ViewHelpers.gone(includedLayout.tvLike)
            }
        }

        val scrollDirection: Direction = Direction.SCROLL_UP
        val careStrategy = CareStrategy.createDefault()

        rollingBinding.rollingCounter.apply {
            // The strategy and interpolator are set before startRolling so that the first
            // animation already uses them.
            setCharStrategy(careStrategy)
            animationInterpolator = AccelerateDecelerateInterpolator()
            startRolling()
        }

        ViewHelpers.setOnSingleClickListener(rollingBinding.ivBack, 0L, ClickHandler(this, 24), 3)
        // The points area opens the points popup, for a signed-in user (the login screen first otherwise).
        findViewById<View>(R.id.viewPointsTouch).setOnClickListener {
            NavigationHelpers.runIfLoggedIn(this, action = { app.stats.PointDialogFragment().show(supportFragmentManager, "PointDialogFragment") })
        }
    }

    override fun afterViewsReady() {
        // lifecycleScope cancels this collector when the activity is destroyed.
        lifecycleScope.launch(block = LifecycleStateCollector(this, null))
    }
}
