/*
 * Builds one of many lazily needed values for screens, adapters and view models: each instance
 * pairs a receiver with a caseId, and invoke picks the branch for that caseId, casts the receiver
 * to the type that branch expects and builds or fetches the result. Cases that share a shape go
 * through a helper method whose when names one caseId and lets its else branch take the other, so
 * the caseId must match the receiver's real type or a ClassCastException follows. Side-effect
 * cases run runAction and return Unit.
 */
package app.navigation

import androidx.appcompat.widget.AppCompatImageButton
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.fragment.app.c0_2
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.AsyncListDiffer
import biography.BiographyAdapter
import biography.BiographyItemCallback
import blockactions.BlockClickListener
import blocklist.BlockListAdapter
import camera.ArItemAdapter
import category.CategoryAction
import category.CategoryFragment
import categorylist.CategoryListAdapter
import chat.ChannelAction
import chat2.ChatChannelsViewModel
import children.ChildFragment
import children.NestedFragment
import com.bumptech.glide.NavigationHelpers
import com.linecorp.linesdk.api.LineApiClientBuilder
import com.linecorp.linesdk.openchat.ui.CreateOpenChatActivity
import common.BaseFragment
import common.OwnerProducer
import feed.AppViewModel
import databinding.BirthdayBinding
import databinding.GenderBinding
import databinding.ProfileMainBinding
import dimens.Dimensions
import errors.MessageError
import fragmentnav.DialogDestinationNavigator
import fragmentnav.FragmentDestinationNavigator
import fragmentnav.StateSnapshotProvider
import grid.GridAdapter
import grid.GridAdapterCallback
import io.ixteto.th.R
import io.ixteto.ui.fragments.setting.SettingFragment
import io.ixteto.ui.fragments.setting.account.block.BlockFragment
import io.ixteto.ui.fragments.setting.account.delete.DeleteFragment
import io.ixteto.ui.fragments.setting.account.language.LanguageFragment
import io.ixteto.ui.fragments.setting.help.qna.QnaFragment
import io.ixteto.ui.v2.editprofile.birthday.EditProfileBirthDayActivity
import io.ixteto.ui.v2.editprofile.gender.EditProfileGenderActivity
import io.ixteto.ui.v2.editprofile.main.EditProfileMainActivity
import itemlist.ItemClickListener
import itemlist.ItemListFragment
import items.ItemsAdapter
import json.JsonProvider
import jsonutil.JsonUtil
import org.koin.android.ext.android.getKoinScope
import koinvm.ViewModelResolver
import languageactions.LanguageAction
import languagelist.LanguageListAdapter
import lights.LightAdapter
import lights.LightColorProvider
import logging.Logger
import media.MediaItemAdapter
import messages.MessageErrorHolder
import nested.NestedPageFragment
import nested.NestedPageViewModel
import network.CookieProvider
import onboarding.OnboardingFragment
import onboarding.OnboardingPageFactory
import onboarding.OnboardingPageFragment
import onboardingpage.OnboardingPages
import pager.PagesAdapter
import pages.PageFragment
import parentvm.ParentViewModel
import qnaactions.QnaClickListener
import qna.adapter.QnaAdapter
import rounded.RoundedItemAdapter
import serialdesc.FieldDescriptor
import state.DoneState
import app.helpers.LazyValues
import wheel.WheelController
import wheel.WheelDefaults
import app.viewmodel.dispatch

/**
 * The receiver is typed Any and only gains meaning through caseId; nothing checks the pair when an
 * instance is built, so a wrong pairing fails only when invoke runs.
 */
class DispatchLambda(
    val receiver: Any,
    val caseId: Int,
) : Function0<Any?> {

    /**
     * Serves caseIds 22 and 23; any caseId other than 22 is treated as a NestedFragment.
     */
    fun viewModel(): ParentViewModel = when (caseId) {
        22 -> {
            val targetFragment = (receiver as ChildFragment).requireParentFragment()
            // The ParentViewModel comes from the parent fragment's ViewModelStore (reached through
            // OwnerProducer), creation extras and Koin scope, not from the child's.
            // requireParentFragment throws if the child has no parent fragment.
            ViewModelResolver.resolve(
                ParentViewModel::class,
                (OwnerProducer(18, targetFragment).invoke() as ViewModelStoreOwner).viewModelStore,
                targetFragment.defaultViewModelCreationExtras,
                null,
                targetFragment.getKoinScope(),
                null
            ) as ParentViewModel
        }
        else -> {
            val targetFragment = (receiver as NestedFragment).requireParentFragment()
            ViewModelResolver.resolve(
                ParentViewModel::class,
                (OwnerProducer(19, targetFragment).invoke() as ViewModelStoreOwner).viewModelStore,
                targetFragment.defaultViewModelCreationExtras,
                null,
                targetFragment.getKoinScope(),
                null
            ) as ParentViewModel
        }
    }

    /**
     * Serves caseIds 27 and 28; 27 reads the birthday screen's header and every other caseId reads
     * the gender screen's header.
     */
    fun toolbarButton(): AppCompatImageButton = when (caseId) {
        27 -> {
            val activity = receiver as EditProfileBirthDayActivity
            val binding = activity.binding() as BirthdayBinding
            binding.header.backButton
        }
        else -> {
            val activity = receiver as EditProfileGenderActivity
            val binding = activity.binding() as GenderBinding
            binding.header.backButton
        }
    }

    /**
     * Serves caseIds 5, 6 and 9; caseId 9 and any other unmatched id land in the
     * RoundedItemAdapter branch.
     */
    fun dimension(): Int = when (caseId) {
        5 -> {
            // Only caseId 5 uses the Dimensions helper with the adapter's context; the other two
            // branches read pixel sizes straight from the view's resources.
            Dimensions.pixelSize(R.dimen.ve_camera_ar_item_size, (receiver as ArItemAdapter).context)
        }
        6 -> {
            val view = (receiver as MediaItemAdapter).view
            view.resources.getDimensionPixelSize(R.dimen.dp28)
        }
        else -> {
            val view = (receiver as RoundedItemAdapter).view
            view.resources.getDimensionPixelSize(R.dimen.medium_corner_radius)
        }
    }

    /**
     * Serves caseIds 16 and 21; the DeleteFragment branch gets an adapter with no pages.
     */
    fun createPagerAdapter(): PagesAdapter = when (caseId) {
        16 -> {
            val fragment = receiver as OnboardingFragment
            // Five factories are built in order, with indices 0 to 4, so the pager gets five pages
            // in that order.
            val pages = buildList {
                add(OnboardingPageFactory(0))
                add(OnboardingPageFactory(1))
                add(OnboardingPageFactory(2))
                add(OnboardingPageFactory(3))
                add(OnboardingPageFactory(4))
            }
            PagesAdapter(fragment, pages)
        }
        else -> PagesAdapter(receiver as DeleteFragment, emptyList())
    }

    /**
     * Serves caseIds 8, 13, 14 and 19; caseId 19 and any other unmatched id reach the
     * SettingFragment branch.
     */
    fun runAction() {
        when (caseId) {
            8 -> {
                // The log line is written first, then the state is posted, then the action is
                // dispatched, in that fixed order.
                Logger.tree.log("onCompletion")
                val channelsViewModel = receiver as ChatChannelsViewModel
                channelsViewModel.state.post(DoneState.INSTANCE)
                channelsViewModel.dispatch(ChannelAction.INSTANCE)
            }
            13 -> if (receiver is app.talderio.TaldeRioAdapter) {
                // A submitted list of tagged profiles is redrawn, so the selected profile's row
                // loses its follow button.
                receiver.notifyDataSetChanged()
            } else {
                // Calls the controller's onValueChanged callback with its current value, so
                // listeners get the present value without waiting for a change.
                val wheelView = receiver as WheelController
                wheelView.onValueChanged.invoke(wheelView.currentValue())
            }
            14 -> {
                NavigationHelpers.openMain(receiver as PageFragment, 11, 2)
            }
            else -> {
                val fragment = receiver as SettingFragment
                val activity = fragment.requireActivity()
                // The listener, built from the fragment, is attached to the task that LazyValues
                // returns for the host activity. requireActivity throws if the fragment is not
                // attached.
                LazyValues.taskFor(activity).addOnCompleteListener(c0_2(fragment, 1))
            }
        }
    }

    /**
     * Entry point for every caseId. Value-producing cases return their object, helper-backed cases
     * return what the helper returns, and runAction cases return Unit.
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> {
            val fragment = receiver as NavigationController
            // Builds a NavigationInflater from the controller's context and navigator provider.
            NavigationInflater(fragment.context, fragment.navigatorProvider)
        }
        1 -> {
            // The fragment must have a context. Without one the branch stops with an
            // IllegalStateException before any controller is created.
            val fragment = receiver as NavHostFragment
            val context = fragment.context
                ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")

            // Each run of this branch creates a fresh HostNavigationController. The steps below
            // wire it to the fragment's lifecycle, view model store, navigators and saved bundles
            // before any graph is set.
            var controller = HostNavigationController(context)
            // The listener is only moved when the fragment is not already the lifecycle owner. The
            // previous owner, if any, gets the listener through b, and then the fragment becomes
            // the owner.
            if (fragment != controller.lifecycleOwner) {
                val oldOwner = controller.lifecycleOwner
                val listener = controller.lifecycleObserver
                if (oldOwner != null) {
                    oldOwner.lifecycle?.b(listener)
                }
                controller.lifecycleOwner = fragment
                fragment.m1.a(listener)
            }

            val viewModelStore = fragment.viewModelStore
            // The controller's view model is compared with the one resolved from the fragment's
            // ViewModelStore. If they differ, it is replaced only while backQueue is empty;
            // otherwise the IllegalStateException below is thrown.
            if (controller.viewModel != IncludedLayouts(viewModelStore, ControllerViewModel.FACTORY, 0).i(ControllerViewModel::class.java)) {
                controller.viewModel = if (controller.backQueue.isEmpty()) {
                    IncludedLayouts(viewModelStore, ControllerViewModel.FACTORY, 0).i(ControllerViewModel::class.java)
                } else {
                    throw IllegalStateException("ViewModelStore should be set before setGraph call")
                }
            }

            // The dialog navigator and the fragment navigator are both added to the controller's
            // provider, and both use the fragment's child FragmentManager.
            controller.navigatorProvider.addNavigator(
                DialogDestinationNavigator(fragment.requireContext(), fragment.childFragmentManager)
            )
            controller.navigatorProvider.addNavigator(
                FragmentDestinationNavigator(
                    fragment.requireContext(),
                    fragment.childFragmentManager,
                    if (fragment.T0 != 0 && fragment.T0 != -1) fragment.T0 else R.id.nav_host_fragment_container,
                )
            )

            // This restore block runs only when a bundle exists under the navControllerState key.
            // Its class loader is set to the context's before parcelables are read from it.
            fragment.q1.b.a("android-support-nav:fragment:navControllerState")?.let { value ->
                value.setClassLoader(context.classLoader)
                controller.navigatorStateToRestore = value.getBundle("android-support-nav:controller:navigatorState")
                controller.backStackToRestore = value.getParcelableArray("android-support-nav:controller:backStack")

                val backStackMap = controller.backStackStates
                // Existing back stack states are cleared first, so only the restored keys remain
                // in the map.
                backStackMap.clear()

                val backStackIds = value.getIntArray("android-support-nav:controller:backStackDestIds")
                val backStackIdList = value.getStringArrayList("android-support-nav:controller:backStackIds")

                // Ids are paired by position. The destination id at index i maps to the string at
                // index i, so the string list must be at least as long as the int array.
                if (backStackIds != null && backStackIdList != null) {
                    backStackIds.forEachIndexed { index, destId ->
                        controller.backStackIdMap[destId] = backStackIdList[index]
                    }
                }

                val backStackKeys = value.getStringArrayList("android-support-nav:controller:backStackStates")
                if (backStackKeys != null) {
                    // Each saved key has its own parcelable array, stored under the
                    // backStackStates key with ":" and the key appended. A key whose array is
                    // missing adds no entry, and every item is cast to NavBackStackEntryState and
                    // kept in its saved order.
                    backStackKeys.forEach { key ->
                        val storedStates = value.getParcelableArray("android-support-nav:controller:backStackStates:$key")
                        if (storedStates != null) {
                            val deque = ArrayDeque<NavBackStackEntryState>(storedStates.size)
                            storedStates.forEach { parcelable ->
                                deque.addLast(parcelable as NavBackStackEntryState)
                            }
                            backStackMap[key] = deque
                        }
                    }
                }

                // A missing deepLinkHandled entry reads as false through Bundle.getBoolean.
                controller.deepLinkHandled = value.getBoolean("android-support-nav:controller:deepLinkHandled")
            }

            // A StateSnapshotProvider built from the controller is registered under the same
            // navControllerState key that was read above.
            fragment.q1.b.c("android-support-nav:fragment:navControllerState", StateSnapshotProvider(controller, 0))

            // A graph id found under the graphId key replaces x1 before x1 is read below.
            fragment.q1.b.a("android-support-nav:fragment:graphId")?.let { value ->
                fragment.x1 = value.getInt("android-support-nav:fragment:graphId")
            }

            fragment.q1.b.c("android-support-nav:fragment:graphId", StateSnapshotProvider(fragment, 1))

            val graphId = fragment.x1
            val graphFlow = controller.navInflater
            // A nonzero x1 wins and is inflated with no start arguments. Otherwise the graphId and
            // startDestinationArgs from f are used. For example, x1 = 0 and f's graphId = 7
            // inflates graph 7 with those arguments, while 0 in both places sets no graph at all.
            if (graphId != 0) {
                val graph = (graphFlow.value as NavigationInflater).inflate(graphId)
                controller.setGraph(graph, null)
            } else {
                val defaultId = fragment.f?.getInt("android-support-nav:fragment:graphId") ?: 0
                val defaultArgs = fragment.f?.getBundle("android-support-nav:fragment:startDestinationArgs")
                if (defaultId != 0) {
                    val graph = (graphFlow.value as NavigationInflater).inflate(defaultId)
                    controller.setGraph(graph, defaultArgs)
                }
            }

            controller
        }
        2 -> {
            val activity = receiver as CreateOpenChatActivity
            // A missing arg_channel_id extra becomes an empty string, so building the client still
            // goes ahead.
            val channelId: String = activity.intent.getStringExtra("arg_channel_id") ?: ""
            LineApiClientBuilder(activity, channelId).build()
        }
        3 -> {
            val fragment = receiver as BaseFragment
            // The AppViewModel is looked up directly in the fragment's Koin scope, with no
            // qualifier and no parameters.
            fragment.getKoinScope().get<AppViewModel>(null, null) as AppViewModel
        }
        4 -> {
            val biography = receiver as BiographyAdapter
            // The differ and its item callback both receive the same BiographyAdapter.
            AsyncListDiffer(biography, BiographyItemCallback(biography))
        }
        5 -> dimension()
        6 -> dimension()
        7 -> {
            val adapter = receiver as GridAdapter
            GridAdapterCallback(adapter)
        }
        8 -> {
            runAction()
            Unit
        }
        9 -> dimension()
        10 -> {
            // A new ItemsAdapter is made on each call, and its listener is bound to the
            // ItemListFragment.
            val adapter = ItemsAdapter()
            adapter.listener = ItemClickListener(receiver as ItemListFragment)
            adapter
        }
        11 -> {
            val messageError = (receiver as MessageErrorHolder).error
            // The error is serialized with Moshi, with nulls written and lenient mode on. Any
            // exception while serializing yields an empty string instead of being thrown.
            try {
                JsonProvider.moshi
                    .adapter(MessageError::class.java, JsonUtil.NO_ANNOTATIONS, null)
                    .serializeNulls()
                    .lenient()
                    .toJson(messageError)
            } catch (exception: Exception) {
                ""
            }
        }
        12 -> {
            val adapter = receiver as LightAdapter
            // Two LightColorProviders over the same adapter, with indices 0 and 1, are passed to
            // WheelController in that order along with the shared defaults.
            val greenLightColor: LightColorProvider = LightColorProvider(adapter, 0)
            val redLightColor: LightColorProvider = LightColorProvider(adapter, 1)
            WheelController(greenLightColor, redLightColor, WheelDefaults.INSTANCE)
        }
        13 -> {
            runAction()
            Unit
        }
        14 -> {
            runAction()
            Unit
        }
        15 -> {
            // Same lookup pattern as viewModel(): the NestedPageViewModel is resolved from the
            // parent fragment's store, extras and Koin scope.
            val fragment = (receiver as NestedPageFragment).requireParentFragment()
            ViewModelResolver.resolve(
                NestedPageViewModel::class,
                (OwnerProducer(10, fragment).invoke() as ViewModelStoreOwner).viewModelStore,
                fragment.defaultViewModelCreationExtras,
                null,
                fragment.getKoinScope(),
                null
            ) as NestedPageViewModel
        }
        16 -> createPagerAdapter()
        17 -> {
            val fragment = receiver as OnboardingPageFragment
            // Missing f, or a missing ONBOARDING_PAGE entry, gives null or PAGE_DUMMY. Neither
            // matches a branch, so the result is null; only PAGE_1 to PAGE_3 yield a page value.
            when (fragment.f?.getString("ONBOARDING_PAGE", "PAGE_DUMMY")) {
                "PAGE_1" -> OnboardingPages.first.value
                "PAGE_2" -> OnboardingPages.second.value
                "PAGE_3" -> OnboardingPages.third.value
                else -> null
            }
        }
        18 -> {
            val adapter = receiver as CategoryFragment
            // The list adapter gets a CategoryAction made from the fragment with index 0 as its
            // click handler.
            CategoryListAdapter(CategoryAction(adapter, 0))
        }
        19 -> {
            runAction()
            Unit
        }
        20 -> {
            // A new BlockListAdapter is made on each call, and its listener is bound to the
            // BlockFragment.
            val adapter = BlockListAdapter()
            val fragment = receiver as BlockFragment
            adapter.listener = BlockClickListener(fragment)
            adapter
        }
        21 -> createPagerAdapter()
        22 -> viewModel()
        23 -> viewModel()
        24 -> {
            val fragment = receiver as LanguageFragment
            LanguageListAdapter(LanguageAction(fragment, 0))
        }
        25 -> {
            // Returns a String array filled with nulls, one slot per field descriptor; an empty
            // descriptor array gives an empty array.
            arrayOfNulls<String>((receiver as Array<FieldDescriptor>).size)
        }
        26 -> {
            val adapter = QnaAdapter()
            val fragment = receiver as QnaFragment
            adapter.listener = QnaClickListener(fragment)
            // The caching cookie is read once, when the adapter is built, from the fragment's view
            // model cookie source, which must be a CookieProvider.
            adapter.cachingCookie = (fragment.viewModel().cookieSource as CookieProvider).getCachingCookie()
            adapter
        }
        27 -> toolbarButton()
        28 -> toolbarButton()
        else -> {
            // Every caseId above 28, or any other unmatched id, is treated as
            // EditProfileMainActivity and returns its back button.
            val activity = receiver as EditProfileMainActivity
            val binding = activity.binding() as ProfileMainBinding
            binding.backButton
        }
    }
}
