/*
 * Shows a full-screen photo preview dialog. It takes avatar, nickname and profileId from its
 * arguments, and takes the image from the pending ImageSource in ViewBindingAdapters. onCreateView
 * inflates PhotoPreviewBinding; onViewCreated then wires keys, clicks and insets, loads the image
 * with Glide and runs an entry transition from the source image view. closePreview is reached from
 * the back key or the close button and runs the matching exit transition unless a blocking flag is
 * set. onDestroyView clears the binding and the shared preview state, and most Navigator members
 * forward to NavigationHelpers with this fragment.
 */
package app.injection

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import app.actions.AuthHost
import app.binding.PhotoPreviewBinding
import androidx.core.view.WindowCompat
import app.feed.ui.Navigator
import app.util.ImageBindingAdapters
import app.imageloader.ImageSource
import app.state.BusyState
import app.ui.ViewBindingAdapters
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.ViewCompat
import app.viewmodel.ScreenViewModel

import bottomsheet.FragmentProvider
import bottomsheet.ViewModelFactory

import callbacks.ViewCallbacks

import com.bumptech.glide.Glide
import com.bumptech.glide.NavigationHelpers
import com.bumptech.glide.ViewHelpers

import effects2.NavigationAction

import feed.AppViewModel


import io.ixteto.th.R
import io.ixteto.ui.v2.webview.model.WebViewTitle
import io.ixteto.util.transition.BackgroundTransitionView
import io.ixteto.util.transition.TransitionEndHelper
import io.ixteto.util.transition.TransitionStartHelper

import app.main.ui.BaseBindingFragment

class PhotoFragment : DialogFragment(), Navigator {


    companion object {

        @JvmField
        val DEFAULT_ID = 0

        /**
         * Applies the same alpha to the image, the caption and the close button. It needs a live
         * binding, because binding!! throws once onDestroyView has set it to null.
         */
        @JvmStatic
        fun setViewsAlpha(fragment: PhotoFragment, alpha: Float) {
            val viewBinding = fragment.binding!!
            viewBinding.shapeImage.alpha = alpha
            viewBinding.caption.alpha = alpha
            viewBinding.closeButton.alpha = alpha
        }
    }
	
	
	/**
	 * Non-null only between onCreateView and onDestroyView. Every binding!! in this class relies
	 * on being called inside that window.
	 */
	var binding: PhotoPreviewBinding? = null
	
	/**
	 * Resolved on first access, so it captures whatever pendingHandler holds at that moment; later
	 * changes to that field are not seen. If nothing is pending, the value becomes an
	 * EmptyImageSource.
	 */
	val imageInfo: ImageSource by lazy(DefaultImageInfoProvider.DEFAULT)
	
	/**
	 * Uses ArgumentProvider kind 3: the profileId argument, read with 0 passed as the default.
	 */
	val profileId by lazy(ArgumentProvider(this, 3))
	
	/**
	 * Uses kind 1: the avatar argument as String, read with an empty default.
	 */
	val avatar by lazy(ArgumentProvider(this, 1))
	
	val nickname by lazy(ArgumentProvider(this, 2))
	
	/**
	 * LazyThreadSafetyMode.NONE skips synchronization, so the first access must come from a single
	 * thread.
	 */
	private val presenter: ScreenViewModel by lazy(LazyThreadSafetyMode.NONE, ViewModelFactory(this, FragmentProvider(4, this), null, 4))
	
	/**
	 * Uses kind 0: AppViewModel, fetched from this fragment's Koin scope on first access.
	 */
	private val repository by lazy(ArgumentProvider(this, 0))
	
	
	public val title: String 
		get() = ""
		
	
	/**
	 * Null when the hosting activity is not an AuthHost or when no activity is attached.
	 */
	public val authHost: AuthHost?
		get() = activity as? AuthHost

	public fun hasAuthHost(): Boolean {
		return authHost != null
	}
		
	
	@get:JvmName("navigationStateValue")
	public val navigationState: ScreenViewModel
		get() = presenter as ScreenViewModel
	
	
	@get:JvmName("sessionStateValue")
	public val sessionState: AppViewModel
		get() = repository as AppViewModel
		
		

	/**
	 * Throws NullPointerException when authHost is null, so check hasAuthHost before using it.
	 */
	@get:JvmName("chatStateValue")
	public val chatState: AuthHost
		get() = authHost!!

	public val router: BaseBindingFragment<*>
		get() = null!!

	// Navigator's members, answered by the preview's own values above.

	public override fun currentTitle(): String = title

	/**
	 * Reports whether the activity is an AuthHost; it does not look at any web view.
	 */
	public override fun isWebViewVisible(): Boolean = hasAuthHost()

	public override fun getNavigationState(): ScreenViewModel = navigationState

	public override fun getSessionState(): AppViewModel = sessionState

	public override fun getChatState(): AuthHost = chatState

	public override fun getProfileState(): AuthHost = chatState

	public override fun getSettings(): app.main.ui.BaseBindingFragment<*> = router

	/**
	 * Forwards to showDialog, which passes onConfirm and onCancel to NavigationHelpers unchanged.
	 */
	public override fun showConfirmDialog(title: String?, message: String?, action: String?, onConfirm: (() -> Unit)?, onCancel: (() -> Unit)?) =
		showDialog(title, message, action, onConfirm, onCancel)
		
	
	
	
	public override fun onResume() {
		super.onResume()
		// Taking focus on resume lets the root view receive key events, so the back-key listener
		// set in onViewCreated can see the back key.
		view?.requestFocus()
	}
	
	
	
	public override fun openLinkProvider() {
		NavigationHelpers.openLinkProvider(this)
	}
	
	
	
	public override fun openUrl(url: String?) {
		NavigationHelpers.openInBrowser(this, url)
	}
	
	
	
	public override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// Reuses a binding that is still held, or else inflates one without attaching it to
		// container.
		val binding = binding ?: run {
			PhotoPreviewBinding.inflate(inflater, container, false)
		}
		this.binding = binding
		return binding.root
	}



	public override fun onDestroyView() {
		super.onDestroyView()
		// Detaches the back-key listener before the binding is dropped, so a late key event cannot
		// reach closePreview and its binding!! calls.
		view?.setOnKeyListener(null)
		binding = null
		// Resets the shared state so the next preview starts with previewShown false and no
		// pending ImageSource.
		ViewBindingAdapters.previewShown = false
		ViewBindingAdapters.pendingHandler = null
	}
	
	
	
	public override fun openFollowRequests() {
		NavigationHelpers.openFollowRequests(this)
	}
	
	public override fun openMessages() {
		NavigationHelpers.openChatChannels(this)
	}
	
	
	public override fun openMission() {
		NavigationHelpers.openMissions(this)
	}
	
	
	
	public override fun openAttendance() {
		NavigationHelpers.openAttendance(this)
	}
	
	
	public override fun showError(title: String?, message: String?, buttonText: String?) {
		NavigationHelpers.showAlert(this, title, message, buttonText)
	}
	
	
	public override fun showInfo(title: String, text: String) {
		NavigationHelpers.share(this, title, text)
	}
	public override fun showToast(message: String?) {
		NavigationHelpers.showToast(this, message)
	}
	
	public fun showDialog(title: String?, message: String?, buttonText: String?, confirm: (() -> Unit)?, cancel: (() -> Unit)?) {
		NavigationHelpers.showConfirmDialog(this, title, message, buttonText, confirm, cancel)
	}
	
	public override fun openFanCOtp() {
		NavigationHelpers.openFanCOtp(this)
	}
	
	
	public override fun openSettings() {
		NavigationHelpers.openSettings(this)
	}
	
	
	
	public override fun openChatWithUser(navigationAction: NavigationAction?, eeddEmail: String?) {
		NavigationHelpers.runNavigationAction(this, navigationAction, eeddEmail)
	}

	
	public override fun openCallScreen(callerId: Int, bookingId: String?, nickname: String?, avatar: String?, callId: String?, fromNotification: Boolean) {
		NavigationHelpers.showChoiceDialog(callerId, this, bookingId, nickname, avatar, callId, fromNotification)
	}
	
	
	public override fun openProfile(profileId: Int?, nickname: String?, avatar: String?, followFlag: Boolean) {
		NavigationHelpers.showNotice(this, profileId, nickname, avatar)
	}
	
	
	public override fun openMessageDialog(callerId: Int?, callId: String?, liveStreamId: String?, description: String?, startBalanceInfo: Int, fromNotification: Boolean) {
		NavigationHelpers.showTimedToast(this, callerId, callId, description, startBalanceInfo, fromNotification)
	}
	
	
	
	
	public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		// The view must be focusable in touch mode to hold focus and receive the back key through
		// setOnKeyListener.
		view.setFocusableInTouchMode(true)
		val insetsBinding = binding!!
		// Insets are handled here because onCreateDialog turns off decor fitting on the window.
		ViewCompat.setOnApplyWindowInsetsListener(insetsBinding.root, ViewCallbacks(this, 21))
		view.setOnKeyListener(BackKeyListener(this, 0))
		val clickBinding = binding!!
		// The image and the caption open the profile (ClickHandler kinds 0 and 1), and the close
		// button closes the preview (kind 2).
		ViewHelpers.setOnSingleClickListener(clickBinding.shapeImage, 0L, ClickHandler(this, 0), 3)
		ViewHelpers.setOnSingleClickListener(clickBinding.caption, 0L, ClickHandler(this, 1), 3)
		ViewHelpers.setOnSingleClickListener(clickBinding.closeButton, 0L, ClickHandler(this, 2), 3)
		val photoViewListener = PhotoViewListenerImpl(clickBinding, this)
		clickBinding.photoView.setListener(photoViewListener)
		val contentBinding = binding!!
		// First access to these lazies reads the fragment arguments.
		contentBinding.setAvatar(avatar as String)
		contentBinding.setNickname(nickname as String)
		// The same imageUrl feeds both Glide and the entry transition.
		Glide.with(contentBinding.photoView).load(this.imageInfo.imageUrl).into(contentBinding.photoView)
		val backgroundView = contentBinding.background
		BackgroundTransitionView.animateToColor(backgroundView, -16777216)
		val startView = this.imageInfo.imageView
		val groupBinding = binding!!
		val layout = groupBinding.photoViewGroup
		val photoBinding = binding!!
		val photoView = photoBinding.photoView
		val imageUrl = this.imageInfo.imageUrl
		// Animates from startView, the view the image came from, into photoViewGroup and
		// photoView. closePreview later hands the same views to TransitionEndHelper.
		TransitionStartHelper.start(this, startView, layout, photoView, imageUrl)
	}
	
	
	public override fun openLevel() {
		NavigationHelpers.openPoints(this)
	}
	
	
	public override fun openLinkProviderSelect() {
		NavigationHelpers.openLinkProviderSelect(this)
	}
	
	public override fun openWithArguments(action: Int, bundle: Bundle?) {
		NavigationHelpers.navigateTo(this, action, bundle)
	}
	
	public override fun openWallet() {
		NavigationHelpers.openWallet(this)
	}
	public override fun openTvOtp() {
		NavigationHelpers.openTvOtp(this)
	}
	
	public override fun setWebViewTitle(url: String?, info: WebViewTitle?) {
		NavigationHelpers.openWebView(this, url, info)
	}
	public override fun isLoggedIn(): Boolean {
		// The first call resolves AppViewModel through the Koin scope.
		return sessionState.isLoggedIn2()
	}
	public override fun showBanner(type: Int, text: String?) {
		NavigationHelpers.showMessage(type, this, text)
	}
	
	public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog =
		Dialog(requireContext(), R.style.Theme_NoTitle_PreviewImageDialog)
		// Touching outside the dialog cancels it.
		dialog.setCanceledOnTouchOutside(true)
		val window = dialog.getWindow()
		if (window != null) {
			window.setWindowAnimations(R.style.Animation_Keep)
			window.getDecorView().setPadding(0, 0, 0, 0)
			// Lets content extend under the system bars; onDismiss sets this back to true.
			WindowCompat.setDecorFitsSystemWindows(window, false)
			// Hides the inset types in mask 7 and lets a swipe bring them back for a while;
			// onDismiss shows the same mask again.
			val touchHelper = WindowInsetsControllerCompat(window, window.getDecorView())
			(touchHelper.target as WindowInsetsControllerCompat).hide(7)
			(touchHelper.target as WindowInsetsControllerCompat).enableSwipeToShow()
			val attrs = window.getAttributes()
			attrs.width = -1
			attrs.height = -1
			// The same size values go into both the attributes and setLayout.
			window.setLayout(-1, -1)
			window.attributes = attrs
			window.setGravity(17)
		}
		return dialog
	}
	public override fun openQna() {
		NavigationHelpers.openQna(this)
	}
	
	public override fun onDismiss(dialog: DialogInterface) {
		// Restores decor fitting and the hidden inset types on the dialog's window.
		// super.onDismiss runs only when both the dialog and its window exist.
		val currentDialog = this.dialog
		if (currentDialog != null) {
			val window = currentDialog.getWindow()
			if (window != null) {
				WindowCompat.setDecorFitsSystemWindows(window, true)
				val touchHelper = WindowInsetsControllerCompat(window, window.getDecorView())
				(touchHelper.target as WindowInsetsControllerCompat).show(7)
				super.onDismiss(dialog)
			}
		}
	}
	
	public override fun openTab(navTab: Int, action: String?) {
		NavigationHelpers.openTab(navTab, this, action)
	}
	
	
	
	
	fun closePreview() {
		// Returns without doing anything while BusyState.isBusy or ImageBindingAdapters.isShown is
		// set.
		if (BusyState.isBusy) return
		if (ImageBindingAdapters.isShown) return
		val startView = (imageInfo).imageView
		val backgroundBinding = binding!!
		// The background fades toward color 0 while TransitionEndHelper moves the photo back to
		// startView. Both steps need a live binding.
		BackgroundTransitionView.animateToColor(backgroundBinding.background, 0)
		val groupBinding = binding!!
		val layout = groupBinding.photoViewGroup
		val photoBinding = binding!!
		TransitionEndHelper.end(this, startView, layout, photoBinding.photoView)
	}
}
