/*
 * A bottom sheet that offers two wallet choices. Tapping either one passes a bundle to
 * BackPressTarget.deliverResult under the key "wallet_more_result", with "option" set to
 * "wallet_connect" or "wallet_guide", and then dismisses the sheet. The view binding is set in
 * onCreateView, used in onViewCreated and cleared in onDestroyView.
 */
package app.jalrilio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.IndicatorBaseBinding
import com.bumptech.glide.ViewHelpers
import io.ixteto.th.R
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import util.BackPressTarget

class JalriLioFragment : BottomSheetDialogFragment() {
    companion object {
        const val ARG_MODE = 0
    }

    /**
     * Non-null only between onCreateView and onDestroyView, and cleared there so the fragment
     * stops holding the destroyed view hierarchy.
     */
    private var binding: IndicatorBaseBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The inflater is rebuilt from requireContext() rather than using the one passed in.
        val context = requireContext()
        val layoutInflater = LayoutInflater.from(context)

        return IndicatorBaseBinding.inflate(layoutInflater).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The !! throws if this runs while no binding is set.
        val binding = binding!!

        ViewHelpers.setOnSingleClickListener(binding.tvConnect) {
            BackPressTarget.deliverResult(
                bundleOf(Pair("option", "wallet_connect")),
                this,
                "wallet_more_result"
            )
            // Dismisses only after the result has been handed off.
            dismiss()
        }
        ViewHelpers.setOnSingleClickListener(binding.tvGuide) {
            BackPressTarget.deliverResult(
                bundleOf(Pair("option", "wallet_guide")),
                this,
                "wallet_more_result"
            )
            dismiss()
        }
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme
}
