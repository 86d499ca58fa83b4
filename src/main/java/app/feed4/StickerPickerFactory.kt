/*
 * Supplies StickerFragment's values as a function of kind: the picker adapter, the grid spacing
 * decoration, the load-more layout handler, the load type string, or, for any other kind, the
 * parent fragment's StickerViewModel. Kinds 0 and 2 instead perform an action through perform and
 * yield Unit. Kind 0 opens the image picker, and kind 2 refreshes the load-more handler with the
 * adapter's loaded item count.
 */
package app.feed4

import app.decoration.ItemsListNoLayoutSpacingBriefWithoutViewPool
import app.dispatch2.CallbackDispatcher
import app.helpers.toGifName
import app.loadmore.LoadMoreHandler
import io.ixteto.th.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Values and callbacks of [StickerFragment], chosen by [kind]
 */
class StickerPickerFactory(val kind: Int, val fragment: StickerFragment) : () -> Any? {
    override fun invoke() : Any {
        return when (kind) {
            0 -> perform()
            1 -> StickerPickerAdapter(
                onStickerClick = { sticker ->
                    if (sticker.originalPath.isBlank()) {
                        fragment.viewModel.emitError(Throwable("Sticker path is invalid!"))
                    } else {
                        val fileName = sticker.id.toGifName()
                        fragment.viewModel.emitEffect(CreateRemoteStickerIntent(sticker.originalPath, fileName))
                    }
                },
                onAddNewStickerClick = { fragment.resultLauncher.launch("image/*") },
                retryLoadingApiClick = CallbackDispatcher(fragment, 12),
            )
            2 -> perform()
            3 -> {
                val context = fragment.requireContext()
                ItemsListNoLayoutSpacingBriefWithoutViewPool(
                    spanCount = 3,
                    verticalSpacing = context.resources.getDimensionPixelSize(R.dimen.dp12),
                    horizontalEdgeSpacing = context.resources.getDimensionPixelSize(R.dimen.dp13),
                    horizontalSpacing = context.resources.getDimensionPixelSize(R.dimen.dp10)
                )
            }
            4 -> {
                // Only the exact string STICKER counts here. Kind 5 falls back to that same string
                // when the arguments bundle or its LOAD_TYPE entry is missing.
                val isLoadSticker = fragment.contentTypeLazy.value == "STICKER"
                LoadMoreHandler(
                    totalItemCount = 30,
                    visibleThreshold = 3,
                    onLoadMoreListener = {
                        fragment.applyContentFilter(fragment.viewModel.query)
                    },
                    isLoadSticker
                )
            }
            5 -> fragment.arguments?.getString("LOAD_TYPE") ?: "STICKER"
            else -> fragment.requireParentFragment().getViewModel<StickerViewModel>()
        }
    }

    private fun perform(){
        when (kind) {
            0 -> fragment.resultLauncher.launch("image/*")
            else ->{
                // The cast requires the fragment's layout manager to be a LoadMoreHandler, which
                // kind 4 builds. refresh then receives the adapter's current loaded count.
                with(fragment.layoutManagerLazy.value as LoadMoreHandler){
                    fragment.stickerAdapter.loadedItemCount().let {
                        refresh(it)
                    }
                }
            }
        }

    }
}
