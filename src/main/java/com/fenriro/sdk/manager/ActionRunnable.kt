package com.fenriro.sdk.manager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
/* Left out with action 1 below.
import common.ClearLoadingJob
*/
import app.binding.RefreshListBaseBinding
import app.binding.TrimmingScreenBase
import io.ixteto.ui.v2.videogrid.hashtag.HashTagVideoGridActivity
import io.ixteto.ui.v2.videogrid.profile.other.OtherProfileFragment
import io.ixteto.ui.v2.videogrid.sound.SoundVideoGridActivity
/* Left out with action 1 below.
import player.LoadingHolder
*/

/**
 * Posted task: [action] selects the work to run on [target], [position] is its argument.
 */
class ActionRunnable(val position: Int, val action: Int, val target: Any) : Runnable
{
    override fun run()
    {
        // Action codes 0 to 5 pick a task; any other code scrolls the trimming container
        // horizontally by position pixels.
        when (action)
        {
            0 -> FenriroSdkManager.applyPostedValue(target as FenriroSdkManager, position)
            /* Left out: action 1 (a loading controller's commands, player.LoadingHolder/common.ClearLoadingJob, which
               no file holds and no caller describes).
            1 -> scrollConfiguredLayout()
            */
            // Position 11 selects page 0, any other value page 1, without animation.
            2 -> (target as ViewPager2).setCurrentItem(if (position == 11) 0 else 1, false)
            3 -> scrollIntoView((target as HashTagVideoGridActivity).requireBinding() as RefreshListBaseBinding)
            4 -> scrollIntoView((target as OtherProfileFragment).viewBinding!! as RefreshListBaseBinding)
            5 -> scrollIntoView((target as SoundVideoGridActivity).requireBinding() as RefreshListBaseBinding)
            else -> (target as TrimmingScreenBase).scrollContainer.smoothScrollBy(position, 0)
        }
    }

    /* Left out with action 1 above.
    // Position is a command code here, not an index: -1, -2, -3 and 1 are handled, anything else
    // is reported as unexpected.
    private fun scrollConfiguredLayout()
    {
        (target as LoadingHolder).controller.let {
            when (position)
            {
                -1 ->
                {
                    // The command is applied before reset, so the reset state is what remains.
                    it.applyCommand(-1)
                    it.reset()
                }
                -2, -3 ->
                {
                    // -2 always takes this branch; -3 takes it only when the last state has index
                    // 1, otherwise it moves to state 3 with no command.
                    if (position == -2 || it.lastState?.index == 1)
                    {
                        it.applyCommand(0)
                        it.updateState(2)
                    }
                    else
                    {
                        it.updateState(3)
                    }
                }
                1 ->
                {
                    // The state is updated before the command runs, unlike the -2/-3 branch.
                    it.updateState(1)
                    it.applyCommand(1)
                }
                else -> ClearLoadingJob.onUnexpectedValue()
            }
        }
    }
    */

    // Scrolls the list only when the item at [position] is outside the visible range.
    private fun scrollIntoView(binding: RefreshListBaseBinding)
    {
        val manager = binding.recyclerView.layoutManager as LinearLayoutManager
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        // Visible bounds are inclusive; if no item is visible both are -1, so any index of 0 or
        // more scrolls.
        if (position < first || position > last)
        {
            // Scrolls to the item after position, so for position 4 item 5 lands at the top edge.
            manager.scrollToPositionWithOffset(position + 1, 0)
        }
    }
}
