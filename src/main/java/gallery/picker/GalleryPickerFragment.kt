/*
 * Bottom sheet that lets the user pick an album and then a photo or video to trim. On startup it
 * checks the view model's permissions and loads albums directly when all of them are granted.
 * While the fragment is STARTED, three collectors push albums, media and the title into the
 * binding. Tapping an album dispatches SelectAlbum and collapses the album list. Tapping a media
 * item opens the trimming activity with the remaining duration, and an OK result from that
 * activity dismisses the sheet.
 */
package gallery.picker

import extensions.applyDecoration as applyItemDecoration
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.setOnSingleClickListener
import app.editor.dialog.BaseBottomSheetFragment
import io.ixteto.th.R
import io.ixteto.ui.ve.gallery.trimming.VEGalleryTrimmingActivity
import iu.AlbumDecoration
import iu.MediaDecoration
import kotlinx.coroutines.launch
import app.binding.CoupleAlertBindingBase
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.bundle.argument
import compat.ContextColors
import app.gallery.ui.AlbumAdapter
import app.gallery.ui.MediaAdapter
import app.viewmodel.dispatch

class GalleryPickerFragment : BaseBottomSheetFragment<CoupleAlertBindingBase>() {

    companion object {
        /** The picker for [remainDuration] ms of recording time left (the camera's gallery button). */
        fun newInstance(remainDuration: Long) = GalleryPickerFragment().apply {
            // The same key is read back by remainDuration and forwarded to the trimming activity.
            arguments = androidx.core.os.bundleOf("RemainDurationKey" to remainDuration)
        }
    }

    override val viewModel: GalleryViewModel by viewModel()

    /**
     * Falls back to 0 when no argument was set, which makes every media tap show the not-enough
     * alert.
     */
    private val remainDuration by argument(
        "RemainDurationKey",
        { 0L }
    )

    /**
     * Registered in the property initializer so that registration happens before the fragment is
     * created, as the activity result API requires.
     */
    private val trimLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) dismissAllowingStateLoss()
        }

    internal val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.values.all { it }) viewModel.loadAlbums()
        }

    /**
     * Lazy so that requireContext runs on first use, once the fragment is attached.
     */
    internal val albumAdapter by lazy {
        AlbumAdapter(
            requireContext()
        ) {
            viewModel.dispatch(
                SelectAlbum(it.name)
            )
            binding.motionLayout.transitionToStart()
        }
    }

    internal val mediaAdapter by lazy {
        MediaAdapter {
            // Remaining time under one second cannot fit a clip: a value of 800 shows the alert,
            // while 5000 opens the trimmer.
            if (remainDuration < 1_000) {
                binding.topAlert.showAlert(
                    getString(
                        R.string.alert_remaining_not_enough,
                        1L
                    )
                )
            } else {
                Intent(
                    requireContext(),
                    VEGalleryTrimmingActivity::class.java
                ).apply {

                    putExtra(
                        "GalleryMediaKey",
                        it
                    )

                    putExtra(
                        "RemainDurationKey",
                        remainDuration
                    )
                }.apply {

                    // The result arrives in trimLauncher, which closes the sheet only on
                    // RESULT_OK.
                    trimLauncher.launch(this)
                }
            }
        }
    }

    private val albumItemDecoration by lazy {
        val size0 =
            requireContext().resources.getDimensionPixelSize(R.dimen.dp0)
        val size20 =
            requireContext().resources.getDimensionPixelSize(R.dimen.dp20)

        AlbumDecoration(size0, size20, size20)
    }

    private val mediaItemDecoration by lazy {
        val orientation =
            requireContext().resources.getDimensionPixelSize(R.dimen.dp0)
        val size1 =
            requireContext().resources.getDimensionPixelSize(R.dimen.dp1)

        MediaDecoration(
            4,
            orientation,
            size1,
            size1
        )
    }

    override fun initViews() {

        binding.setCoupleVisible(true)

        binding.rcvAlbum.applyItemDecoration(
            albumItemDecoration
        )

        binding.rcvMedia.applyItemDecoration(
            mediaItemDecoration
        )
    }

    override fun initListeners() {

        binding.albumSelector.setOnSingleClickListener {
            // Any state other than start, including a mid-transition state, sends the layout back
            // to start.
            if (binding.motionLayout.currentState == R.id.start) binding.motionLayout.transitionToEnd()
            else binding.motionLayout.transitionToStart()
        }

        binding.motionLayout.setTransitionListener(
            TransitionHandler(
                this,
                binding!!
            )
        )

        // Shows the mode 0 prompt half a second after setup; runCatching discards any exception
        // thrown while posting.
        binding.topAlert.runCatching {
            postDelayed(TopAlertRunnable(this, 0), 500L)
        }
    }

    override fun setupBinding(
        binding: CoupleAlertBindingBase
    ) {

        binding.setMediaAdapter(mediaAdapter)

        binding.setItemAdapter(albumAdapter)
    }

    override fun getLayoutId() =
        R.layout.bottom_sheet_ve_gallery

    override fun initArguments() {

        if (
            viewModel.permissions.any {
                ContextColors.checkSelfPermission(
                    viewModel.context,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            }
        ) h1()
        else viewModel.loadAlbums()
    }

    override fun initObservers() {
        lifecycleScope.launch {
            // The collectors are cancelled below STARTED and restarted on return; each collect
            // suspends, so each needs its own launch to run alongside the others.
            repeatOnLifecycle(
                Lifecycle.State.STARTED
            ) {
                launch { collectAlbums() }
                launch { collectMedia() }
                launch { collectLoadingState() }
            }
        }
    }
}
