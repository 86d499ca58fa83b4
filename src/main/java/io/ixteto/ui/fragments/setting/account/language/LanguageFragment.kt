/*
 * Lists the available languages in a RecyclerView. A LanguageAdapter is created with a
 * LanguageClickHandler for this fragment and index 0. The Koin-provided LanguageViewModel gets
 * start in setupViewModel and again in onDataReady. onDataReady then sends GetLanguage. Lists
 * published by the view model are submitted to the adapter, process states are handled while
 * resumed, and events go to subscribeEvents.
 */
package io.ixteto.ui.fragments.setting.account.language

import android.os.Bundle
import app.binding.ToolbarListBase
import app.language.LanguageAdapter
import app.language2.GetLanguage
import language.LanguageClickHandler
import app.main.ui.BaseBindingFragment
import io.ixteto.core.data.model.ScreenName
import io.ixteto.th.R
import language.LanguageViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LanguageFragment : BaseBindingFragment<ToolbarListBase>() {
    val viewModel: LanguageViewModel by viewModel()
    override val screenName = ScreenName.SETTING_LAUNGAUGE

    val adapter: LanguageAdapter by lazy {
        // The click handler receives this fragment and index 0. The adapter is built lazily, on
        // first access in onBindingReady.
        LanguageAdapter(LanguageClickHandler(this, 0))

    }

    override fun getLayoutId(): Int = R.layout.fragment_setting_language


    override fun onDataReady() {
        binding.btnBack.onSafeClick {
            navigateUp()

        }
        // start is called here as well as in setupViewModel. GetLanguage is sent right after it,
        // so the request goes to a view model that has already been started.
        this.viewModel.start()
        this.viewModel.sendIntent(GetLanguage.INSTANCE)
    }


    override fun onBindingReady(binding: ToolbarListBase) {
        // Sets the adapter on the recyclerView inside the binding rather than on the binding
        // itself, unlike the block and delete screens.
        binding.recyclerView.adapter = adapter

    }

    override fun currentScreenName(): ScreenName = screenName

    override fun shouldRetainOnDestroy(): Boolean =
        false

    override fun setupViewModel(savedInstanceState: Bundle?) {
        super.setupViewModel(savedInstanceState)
        this.viewModel.start()
    }

    override fun observeFlows() {
        super.observeFlows()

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

        subscribeEvents(this.viewModel.events)
    }


}
