/*
 * Bottom sheet that lists effects for the camera screen. The selected effect name arrives in the
 * arguments and is handed to ArSoundViewModel's saved state before load(). The list is filled
 * while the sheet is started. ArFragmentProvider builds the adapter, spacing and decoration
 * lazily. However the sheet closes, it sends ArEvent to the hosting camera activity's view model.
 */
package ar

import androidx.lifecycle.lifecycleScope
import app.editor.dialog.BaseBottomSheetFragment
import app.hashtag.HashtagFactory
import app.privacy.jobs.OwnerProducer
import app.bundle.Types
import app.camera.CameraViewModel
import app.editor.action2.ArEvent
import app.binding.RecyclerListBindingBase
import extensions.applyDecoration as applyItemDecoration
import io.ixteto.th.R
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import app.viewmodel.sendEvent

class ArBottomSheetFragment : BaseBottomSheetFragment<RecyclerListBindingBase>() {

    companion object {
        private const val KEY_SELECTED_AR_NAME = "SelectedArNameKey"

        /** The sheet with [selectedArName] marked (the camera's effects button). */
        fun newInstance(selectedArName: String?) = ArBottomSheetFragment().apply {
            // A null name is stored as an empty string, so the argument is always present.
            arguments = androidx.core.os.bundleOf(KEY_SELECTED_AR_NAME to selectedArName.orEmpty())
        }
    }
    /**
     * LazyThreadSafetyMode.NONE adds no locking, so this and eventBus must first be read from a
     * single thread.
     */
    val effectViewModel: ArSoundViewModel by lazy(LazyThreadSafetyMode.NONE) {
        HashtagFactory(this, OwnerProducer(23, this), SupplierFactory.newLifecycleSupplier, 14).invoke() as ArSoundViewModel
    }
    /**
     * The cast throws unless the sheet is hosted by VECameraActivity.
     */
    private val eventBus: CameraViewModel by lazy(LazyThreadSafetyMode.NONE) {
        (requireActivity() as io.ixteto.ui.ve.camera.main.VECameraActivity).viewModel
    }

    private val selectedArNamePref =
        Types.argument<String>(this, KEY_SELECTED_AR_NAME, SupplierFactory.emptyStringSupplier)
    var selectedArName by selectedArNamePref

    private val itemSize by lazy {
        ArFragmentProvider(this, 3).invoke() as Int
    }

    val spacing by lazy {
        ArFragmentProvider(this, 1).invoke() as Int
    }

    private val adapter by lazy {
        ArFragmentProvider(this, 0).invoke() as ArAdapter
    }

    private val itemDecoration by lazy {
        ArFragmentProvider(this, 2).invoke() as RecyclerView.ItemDecoration
    }

    override fun dismiss() {
        // The event goes out before super.dismiss() while the fragment is still attached, because
        // eventBus may be resolved here for the first time and requireActivity needs an attached
        // fragment.
        eventBus.sendEvent(ArEvent.INSTANCE)
        super.dismiss()
    }

    /** A tap outside the sheet cancels it: it closes through [dismiss], as the back key does. */
    override fun onCancel(dialog: android.content.DialogInterface) = dismiss()

    override fun getLayoutId(): Int
        = R.layout.bottom_sheet_ve_ar

    override fun initViews() {
        binding.rcv.applyItemDecoration(itemDecoration)
    }

    override fun initArguments() {
        // The name is stored before load(), so it is already in savedState when loading begins.
        effectViewModel.savedState.put(selectedArName, "name")
        effectViewModel.load()
    }

    override fun initObservers() {
        lifecycleScope.launch {
            ArLifecycleCollector(this@ArBottomSheetFragment).collect()
        }
    }

    override fun setupBinding(binding: RecyclerListBindingBase) {
        binding.adapter = adapter
    }

    /** The effects the list shows (ArEffectSubscriber). */
    fun submitEffects(items: List<ArEffectItem>) = adapter.submitList(items)
}
