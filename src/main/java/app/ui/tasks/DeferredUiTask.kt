/*
 * Positions UI from a posted Runnable, with the work chosen by kind. Kind 5 casts target to a
 * main-screen binding and extra to a profile fragment, moves the pager to arg when the selected
 * tab differs, and then emits through the fragment's view model. Every other kind treats target as
 * a MissionView and extra as a status panel. It computes the pointer's left margin from arg, and
 * for mission type 2 it shows the tooltip and anchors it against the content edges.
 */
package app.ui.tasks

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.lifecycleScope
import app.binding.MainScreenBinding
import app.binding.StatusPanelBinding
import io.ixteto.th.R
import io.ixteto.ui.v2.videogrid.profile.personal.main.PersonalProfileMainFragment
import io.ixteto.util.widget.MissionView
import kotlinx.coroutines.launch
import app.feed3.BaseProfileFragment
import app.util2.CoroutineLauncher
import app.ui.tasks.PageIndexResetCoroutine as EmitNullCoroutine

// Runs one of several deferred callbacks, picked by kind, on the given target and extra.
class DeferredUiTask(
    @JvmField val target: Any?, @JvmField val arg: Int, @JvmField val extra: Any?, @JvmField val kind: Int
) : Runnable {

    /**
     * Builds the same task with arg and extra swapped in the parameter list, so the stored fields
     * are identical either way.
     */
    constructor(target: Any?, extra: Any?, arg: Int, kind: Int) : this(target, arg, extra, kind)

    override fun run() {
        when (kind) {
            5 -> {
                val binding = target as MainScreenBinding; val fragment = extra as PersonalProfileMainFragment
                val index = arg
                // Skips the page change when the tab at arg is already selected, but the emit
                // below still runs in both cases.
                if (binding.tabLayout.selectedTabPosition != index) {
                    binding.pager.selectPage(index, false)
                }
                val viewModel = fragment.viewModel
                CoroutineLauncher.emit(viewModel, EmitNullCoroutine(viewModel, null))
            }
            else -> {
                val view = target as MissionView;
                val binding = extra as StatusPanelBinding
                val leftInResource = view.resources.getDimensionPixelSize(R.dimen.viewing_time_border_size)
                // An arg of 100 pins the mark to the image's horizontal centre, measured from the
                // content root's x; any other value scales across the progress bar.
                val (markLeftPosition, offset) = if (arg == 100) {
                    val start = binding.imageView.x.toFloat() + binding.imageView.width / 2 -
                            view.contentBinding.root.x
                    start to leftInResource
                } else {
                    // Example: a 500 px bar, a 20 px border and arg 40 give (500 - 20) / 100 * 40
                    // = 192, plus the integer offset 20 / 2 = 10, so leftMargin is 202.
                    val width = (binding.progressBar.width - leftInResource) / 100f * arg
                    width to leftInResource / 2
                }
                val markLeftPosition0 = markLeftPosition + offset
                binding.pointer.run {
                    (layoutParams as ViewGroup.MarginLayoutParams).leftMargin = markLeftPosition0.toInt()
                    // Passes the same params object back through the setter so the view
                    // re-requests layout and the new margin takes effect.
                    layoutParams = layoutParams
                }
                if (view.missionType == 2) {
                    binding.textTooltip.visibility = View.VISIBLE
                    binding.viewHorn.visibility = View.VISIBLE
                    val textTooltipWidth = binding.textTooltip.width
                    // Adds the content root's x to the mark before testing whether a tooltip
                    // centred on it would pass 0 or the root's width.
                    val markLeftPositionMiddle = markLeftPosition0 + view.contentBinding.root.x
                    val halfTextTooltipWidth = (textTooltipWidth / 2).toFloat()
                    val params = binding.textTooltip.layoutParams as ConstraintLayout.LayoutParams
                    when {
                        // Example: a mark at 30 and a tooltip 100 wide give 30 - 50 < 0, so this
                        // branch wins before the right-edge test is reached.
                        markLeftPositionMiddle - halfTextTooltipWidth < 0f -> {
                            params.t = 0
                            params.v = -1
                            binding.textTooltip.layoutParams = params
                        }

                        markLeftPositionMiddle + halfTextTooltipWidth > view.contentBinding.root
                            .width -> {
                            params.t = -1
                            params.v = 0
                            binding.textTooltip.layoutParams = params
                        }

                        else -> {
                            (binding.textTooltip.layoutParams as ConstraintLayout.LayoutParams).run {
                                t = binding.viewHorn.id
                                v = binding.viewHorn.id
                            }
                            binding.textTooltip.layoutParams = binding.textTooltip.layoutParams
                        }
                    }
                } else {
                    // Uses GONE rather than INVISIBLE, so the tooltip and horn take no layout
                    // space.
                    binding.textTooltip.visibility = View.GONE
                    binding.viewHorn.visibility = View.GONE
                }
            }
        }
    }
}
