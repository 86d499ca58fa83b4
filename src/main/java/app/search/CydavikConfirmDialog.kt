/*
 * Confirm dialog for a vote on one candidate. newInstance stores the question and the two
 * candidate ids in the arguments, onBindingReady shows the question and wires three buttons, and a
 * button press reports back through the parent fragment manager. Skip posts CYDAVIK_CANCEL and Yes
 * posts CYDAVIK_OK, each with both candidate ids echoed back so the listener knows which candidate
 * the answer is for. The close button dismisses without posting any result.
 */
package app.search

import android.os.Bundle
import io.ixteto.th.R
import app.screen.BaseBindingFragment
import app.binding.ConfirmDialogBindingBase
import app.bundle.bundleProperty

class CydavikConfirmDialog : BaseBindingFragment<ConfirmDialogBindingBase>() {

    companion object {

        private const val TITLE_ARG = "title"

        private const val CANDIDATE_ID_ARG = "candidate_id"

        private const val CANDIDATE_PROFILE_ID_ARG = "candidate_profile_id"

        const val CYDAVIK_CANCEL = "CydaVikPickDialog_cancel"

        const val CYDAVIK_OK = "CydaVikPickDialog_ok"

        private const val REQUEST_KEY = "CydaVikPickDialog_request_key"

        private const val CYDAVIK_RESULT_KEY = "CydaVikPickDialog_result"

        /** The vote's confirm question for a candidate; [title] is the question shown. */
        fun newInstance(candidateId: Int, candidateProfileId: Int, title: String): CydavikConfirmDialog =
            CydavikConfirmDialog().apply {
                arguments = Bundle().apply {
                    putString(TITLE_ARG, title)
                    putInt(CANDIDATE_ID_ARG, candidateId)
                    putInt(CANDIDATE_PROFILE_ID_ARG, candidateProfileId)
                }
            }

        /**
         * This must run while the dialog is still attached, because parentFragmentManager throws
         * IllegalStateException otherwise, so PickDialogButtonHandler sends before it dismisses.
         * The result bundle reuses the argument keys for the two ids.
         */
        fun sendResult(
            dialog: CydavikConfirmDialog,
            result: String
        ) {
            dialog.parentFragmentManager.setFragmentResult(

                REQUEST_KEY,

                Bundle().apply {

                    putString(CYDAVIK_RESULT_KEY, result)

                    putInt(CANDIDATE_ID_ARG, dialog.candidateId)

                    putInt(CANDIDATE_PROFILE_ID_ARG, dialog.candidateProfileId)
                }
            )
        }
    }

    /**
     * Missing arguments fall back to defaults: the title becomes an empty string and both ids
     * become 0. A dialog built without newInstance therefore reports candidate 0.
     */
    private val title: String by bundleProperty(
        TITLE_ARG,
        DefaultValueSupplier.stringEmpty
    )

    private val candidateId: Int by bundleProperty(
        CANDIDATE_ID_ARG,
        DefaultValueSupplier.intZero
    )

    private val candidateProfileId: Int by bundleProperty(
        CANDIDATE_PROFILE_ID_ARG,
        DefaultValueSupplier.intZeroSecond
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initDialog()
    }

    /**
     * This runs once the binding exists. Close maps to handler kind 0, Skip to 1 and Yes to 2.
     */
    override fun onBindingReady(binding: ConfirmDialogBindingBase) {
        binding.txtContent.text = title

        // Click listeners with the default click interval
        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(
            binding.viewClose,
            0L,
            PickDialogButtonHandler(
                this,
                0
            ),
            3
        )

        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(
            binding.btnSkip,
            0L,
            PickDialogButtonHandler(
                this,
                1
            ),
            3
        )

        com.bumptech.glide.ViewHelpers.setOnSingleClickListener(
            binding.btnYes,
            0L,
            PickDialogButtonHandler(
                this,
                2
            ),
            3
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_search_vote_confirm
    }
}
