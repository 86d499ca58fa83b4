/*
 * Shows the list of blocked users. The BlockViewModel comes from Koin and is started in
 * setupViewModel. onSetupArguments sends the GetBlockUsers intent, and the lists the view model
 * publishes are handed to BlockUserAdapter via submitList. The adapter is attached to the binding
 * in onBindingReady. Its item listener is a BlockFragmentHolder for this fragment, so row
 * callbacks come back here. The close button navigates up.
 */
package io.ixteto.ui.fragments.setting.account.block

import android.os.Bundle
import app.attendance.intent.BlockUserAdapter
import app.block.BlockFragmentHolder
import app.block.BlockViewModel
import app.binding.ImageButtonBaseBinding
import app.blocking.GetBlockUsers
import app.main.ui.BaseBindingFragment
import io.ixteto.core.data.model.ScreenName
import io.ixteto.th.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class BlockFragment : BaseBindingFragment<ImageButtonBaseBinding>() {
    val viewModel: BlockViewModel by viewModel()
    /**
     * Built lazily because requireContext throws until the fragment is attached. The adapter is
     * therefore created on first access, which happens in onBindingReady.
     */
    val adapter: BlockUserAdapter by lazy {
        BlockUserAdapter(requireContext()).apply { itemListener = BlockFragmentHolder(this@BlockFragment) }
    }
    override val screenName = ScreenName.SETTING_BLOCK_PROFILE



    override fun getLayoutId(): Int = R.layout.fragment_setting_block


    override fun onDataReady() {
        binding.closeButton.onDebouncedClick {
            navigateUp()

        }
    }


    override fun onBindingReady(binding: ImageButtonBaseBinding) {
        binding.adapter = adapter

    }

    override fun currentScreenName(): ScreenName = screenName

    override fun shouldRetainOnDestroy(): Boolean =
        false

    override fun onSetupArguments() {
        this.viewModel.sendIntent(GetBlockUsers.INSTANCE)

    }

    override fun setupViewModel(savedInstanceState: Bundle?) {
        super.setupViewModel(savedInstanceState)
        this.viewModel.start()
    }

    override fun observeFlows() {
        super.observeFlows()

        // Lists are collected inside repeatOnCreated, while process states are handled only inside
        // repeatOnResumed below.
        repeatOnCreated {

            subscribe {
                adapter.submitList(it)
            }

        }

        repeatOnResumed {

            subscribeProcess {
                handler(it)
            }

        }

        // Event forwarding sits outside both repeat blocks and is set up once per observeFlows
        // call.
        subscribeEvents(this.viewModel.events)
    }


}
