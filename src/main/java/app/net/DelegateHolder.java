/*
 * Bundles many unrelated callback and wrapper roles into one class that holds an untyped target
 * and an int kind, and each interface method casts the target to the type its role needs. The
 * constructors fix kind and either store the given target or build one for that kind, so a caller
 * may only use the methods that match that pairing; a mismatched call fails with
 * ClassCastException. The roles are writing network cache files, passing window insets to
 * CoordinatorLayout children, sizing a card drawable, scheduling menu hover runnables, delegating
 * config lookups, wrapping ContentInfo, attaching future completers and reacting to capture
 * session failures.
 */
package app.net;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.g2_2;
import androidx.appcompat.widget.n_2;
import androidx.appcompat.widget.u3_2;
import androidx.cardview.widget.CardView;
import androidx.cardview.widget.f_2;
import androidx.concurrent.futures.k_2;
import androidx.concurrent.futures.l_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.sendbird.android.j_2;

import binding.ViewBindingAdapters;

import camera.Quirks;

import capture.CaptureSession;
import capture.DeleteFollowParams;
import capture.SessionOpener;
import capture.SynchronizedCaptureSession;

import compat.ObjectUtils;

import config.Config;
import config.ConfigOption;
import config.LinksAction;
import config.LockHolder;
import config.OptionPriority;
import config.OptionsBundle;
import config.ReadableConfig;

import events.EventDispatcher;

import ext.HashExtensions;

import fetch.NetworkFetcher;

import futures.FutureCallback;
import futures.FutureChain;
import futures.ListFuture;

import inputcontent.InputContentInfoApi25;

import layout.CoordinatorParams;

import log.CameraLog;

import menu.ChannelListNextHandler;
import menu.DeleteAllLinksAction;
import menu.HoverRunnable;
import menu.MenuBuilder;
import menu.MenuCallback;
import menu.MenuInfo;
import menu.MenuItemImpl;
import menu.MenuPresenterCallback;

import quirk.CameraQuirk;
import quirk.DeviceQuirk;
import quirk.DeviceQuirks;
import quirk.ValueQuirk;

import q9.CoroutineLauncher;

import view.ContentInfoBuilderApi31;
import view.ContentInfoBuilderCompat;
import view.InsetsImpl;
import view.OtherProfileCheatListener;
import view.ViewCompatHelper;
import view.ViewHelper;
import view.WindowInsetsListener;
import view.WindowInsetsWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;

public class DelegateHolder implements g2_2, MenuPresenterCallback, ReadableConfig, LinksAction, MenuCallback, FutureCallback,
		l_2, androidx.cardview.widget.d_2, WindowInsetsListener, OtherProfileCheatListener {


	/**
	 * Runtime type depends on the role; every method casts it, so it must match the methods that
	 * will be called.
	 */
	public final Object target;

	/**
	 * Only the config methods, m, onFailure and toString branch on it; the other methods ignore
	 * it.
	 */
	public final int kind;

	public DelegateHolder(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	public DelegateHolder(ViewBindingAdapters target) {
		this.kind = 25;
		this.target = target;
	}

	/**
	 * Builds the target from kind: 12 takes DeviceQuirk from the global DeviceQuirks table, 18
	 * wraps a new lock object in LockHolder, 23 makes an empty RectF, and any other kind gets an
	 * empty ArrayDeque.
	 */
	public DelegateHolder(int kind) {
		this.kind = kind;
		if (kind != 12) {
			if (kind != 18) {
				if (kind != 23) {
					this.target = new ArrayDeque<>();
					return;
				}
				this.target = new RectF();
				return;
			}
			Object lock = new Object();
			this.target = new LockHolder(lock);
			return;
		}
		this.target = (DeviceQuirk) DeviceQuirks.quirks.get(DeviceQuirk.class);
	}

	/**
	 * Kind 13 stores the CameraQuirk from the given quirks; any other kind stores the ValueQuirk's
	 * value, or null when quirks has no ValueQuirk.
	 */
	public DelegateHolder(Quirks quirks, int kind) {
		this.kind = kind;
		if (kind != 13) {
			ValueQuirk quirk = (ValueQuirk) quirks.get(ValueQuirk.class);
			if (quirk == null) {
				this.target = null;
			} else {
				this.target = quirk.value;
			}
			return;
		}
		this.target = (CameraQuirk) quirks.get(CameraQuirk.class);
	}

	public DelegateHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
		this.kind = 28;
		// API 25 and above get InputContentInfoApi25; older releases fall back to the compat
		// holder.
		if (Build.VERSION.SDK_INT >= 25) {
			this.target = new InputContentInfoApi25(contentUri, description, linkUri);
		} else {
			this.target = new androidx.appcompat.app.d_2(contentUri, description, linkUri, 9);
		}
	}

	public DelegateHolder(ContentInfo info) {
		this.kind = 27;
		// A null info throws NullPointerException here, so getFlags, getSource, getClip,
		// getWrapped and toString can cast without checking.
		this.target = Objects.requireNonNull(info);
	}

	public DelegateHolder(ClipData clip, int source) {
		this.kind = 26;
		// Picks the platform ContentInfo builder on API 31 and above, the compat builder below
		// that.
		if (Build.VERSION.SDK_INT >= 31) {
			this.target = new ContentInfoBuilderApi31(clip, source);
		} else {
			this.target = new ContentInfoBuilderCompat(clip, source);
		}
	}

	/**
	 * Runs of non-word characters are stripped from the key, e.g. key "a/b-c" with temp true gives
	 * "lottie_cache_abc.temp" followed by the extension text.
	 */
	public static String cacheFileName(String cacheKey, FileExtension fileExtension, boolean temp) {
		StringBuilder sb = (new StringBuilder()).append("lottie_cache_")
				.append(cacheKey.replaceAll("\\W+", ""));
		String extension = temp ? ".temp" + fileExtension.extension : fileExtension.extension;
		return sb.append(extension).toString();
	}

	/**
	 * Needs a NetworkFetcher target; the directory lives under the context's cache dir.
	 */
	public final File getCacheDir() {
		NetworkFetcher networkFetcher = (NetworkFetcher) this.target;
		// Dereferences the fetcher so a null target fails here with NullPointerException.
		networkFetcher.getClass();
		File cacheDir = new File(networkFetcher.context.getCacheDir(), "lottie_network_cache");
		// A plain file with the directory's name would block mkdirs, so it is removed first.
		if (cacheDir.isFile()) {
			//noinspection ResultOfMethodCallIgnored
			cacheDir.delete();
		}

		if (!cacheDir.exists()) {
			//noinspection ResultOfMethodCallIgnored
			cacheDir.mkdirs();
		}

		return cacheDir;
	}


	/**
	 * Writes to the temp-named file, not the final one, so the returned File carries the ".temp"
	 * name.
	 */
	public final File writeCacheFile(String cacheKey, InputStream stream, FileExtension fileExtension) throws IOException {
		String tempFileName = cacheFileName(cacheKey, fileExtension, true);
		File file = new File(getCacheDir(), tempFileName);

		try {
			OutputStream output = new FileOutputStream(file);

			try {
				byte[] buffer = new byte[1024];

				int read;
				// Copies in chunks of up to 1024 bytes until read returns -1 at end of stream.
				while ((read = stream.read(buffer)) != -1) {
					output.write(buffer, 0, read);
				}

				output.flush();
			} finally {
				output.close();
			}
		} finally {
			// The input stream is closed here even if writing fails, so the caller must not reuse
			// it.
			stream.close();
		}

		return file;
	}


	/**
	 * Does nothing but return the insets when they equal the ones stored in N0, which avoids
	 * repeat relayouts for unchanged insets.
	 */
	@Override
	public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper windowInsets) {
		CoordinatorLayout parent = (CoordinatorLayout) this.target;
		if (!ObjectUtils.equals(parent.N0, windowInsets)) {
			parent.N0 = windowInsets;
			int topInset = windowInsets.getTopInset();
			boolean drawTop = topInset > 0;
			parent.O0 = drawTop;
			// Drawing stays enabled when there is a top inset or a background; only with neither
			// is onDraw skipped.
			parent.setWillNotDraw(!drawTop && parent.getBackground() == null);
			InsetsImpl insets = windowInsets.impl;
			if (!insets.isConsumed()) {
				int count = parent.getChildCount();

				// Children are visited in order and each behavior may replace the insets, so a
				// later child sees what earlier behaviors left.
				for (int index = 0; index < count; index++) {
					View v = parent.getChildAt(index);
					WeakHashMap tags = ViewCompatHelper.viewMap;
					if (ViewHelper.getFitsSystemWindows(v)) {
						CoordinatorParams lp = (CoordinatorParams) v.getLayoutParams();
						if (lp.behavior != null) {
							windowInsets = lp.behavior.onApplyWindowInsets(parent, v, windowInsets);
							// Stops once a behavior consumes the insets; remaining children get
							// none.
							if (windowInsets.impl.isConsumed()) {
								break;
							}
						}
					}
				}
			}

			parent.requestLayout();
		}

		return windowInsets;
	}

	@Override
	public final float B(androidx.cardview.widget.c_2 cardView) {
		return getCardDelegate(cardView).h;
	}

	/**
	 * Clears every pending handler message, then looks up the menu in showingMenus and, if found,
	 * posts a HoverRunnable for the following entry.
	 */
	@Override
	public final void C(MenuBuilder menu, MenuItemImpl item) {
		MenuInfo itemInfo;
		HoverRunnable closeAllRunnable;
		long time;

		DeleteAllLinksAction menuHelper = (DeleteAllLinksAction) this.target;
		menuHelper.handler.removeCallbacksAndMessages((Object) null);
		int index = -1;

		int i;
		itemInfo = null;
		i = 0;
		// Linear search by identity; index stays -1 when the menu is not showing, and then nothing
		// is posted.
		for (int size = ((DeleteAllLinksAction) this.target).showingMenus.size(); i < size; ++i) {
			if (menu == ((MenuInfo) ((DeleteAllLinksAction) this.target).showingMenus.get(i)).menu) {
				index = i;
				break;
			}
		}

		if (index != -1) {
			// The next entry is used, e.g. showingMenus [A, B] with menu A gives B, while menu B
			// gives index 2, equal to size, so itemInfo is null.
			index += 1;
			if (index < ((DeleteAllLinksAction) this.target).showingMenus.size()) {
				itemInfo = (MenuInfo) ((DeleteAllLinksAction) this.target).showingMenus.get(index);
			} else {
				itemInfo = null;
			}


			closeAllRunnable = new HoverRunnable(this, itemInfo, item, menu, 0);
			// The runnable is posted with the menu as token for 200 ms from now, so G can cancel
			// it with that token.
			time = SystemClock.uptimeMillis() + 200L;
			((DeleteAllLinksAction) this.target).handler.postAtTime(closeAllRunnable, menu, time);
		}
	}


	/**
	 * Removes only messages tokened with this menu, cancelling a runnable posted by C.
	 */
	@Override
	public final void G(MenuBuilder menu, MenuItem item) {
		((DeleteAllLinksAction) this.target).handler.removeCallbacksAndMessages(menu);
	}

	@Override
	public final ColorStateList H(androidx.cardview.widget.c_2 cardView) {
		return getCardDelegate(cardView).k;
	}

	/**
	 * Both branches are the same; the kind choice happens inside getConfig, and the other
	 * ReadableConfig methods follow this pattern.
	 */
	@Override
	public final Object retrieveOption(ConfigOption option) {
		switch (this.kind) {
			case 16:
				return this.getConfig().retrieveOption(option);
			default:
				return this.getConfig().retrieveOption(option);
		}
	}

	/**
	 * Rounds O and N up (10.2 becomes 11) and passes them, plus the drawable's padding rect, to
	 * the holder.
	 */
	@Override
	public final void L(androidx.cardview.widget.c_2 cardView) {
		Rect rect = new Rect();
		f_2 cardDelegate = getCardDelegate(cardView);
		cardDelegate.getPadding(rect);

		int h = (int) Math.ceil(this.O(cardView));
		int v = (int) Math.ceil(this.N(cardView));
		androidx.cardview.widget.a_2 holder = (androidx.cardview.widget.a_2) cardView;

		holder.a(h, v);
		holder.b(rect.left, rect.top, rect.right, rect.bottom);
	}

	@Override
	public final Object retrieveOptionWithPriority(ConfigOption option, OptionPriority priority) {
		switch (this.kind) {
			case 16:
				return this.getConfig().retrieveOptionWithPriority(option, priority);
			default:
				return this.getConfig().retrieveOptionWithPriority(option, priority);
		}
	}

	/**
	 * With h=4, f=2, a=1: 1.5h=6, max(4, 6/2+3)=6, doubled gives 12; then 2*(6+1)=14 is added,
	 * giving 26.
	 */
	@Override
	public final float N(androidx.cardview.widget.c_2 cardView) {
		f_2 cardDelegate = getCardDelegate(cardView);
		float cardCornerRadius = cardDelegate.h;
		float cardRadiusWithElevation = cardDelegate.f;
		float cornerRadius = cardDelegate.a;
		float shadowSize = cardCornerRadius * 1.5F;
		float minSize = Math.max(cardCornerRadius, shadowSize / 2.0F + (cardRadiusWithElevation + cornerRadius)) * 2.0F;
		cardCornerRadius = cardDelegate.h;
		cornerRadius = cardCornerRadius * 1.5F + cornerRadius;
		return cornerRadius * 2.0F + minSize;
	}

	/**
	 * With h=4, f=2, a=1: max(4, 2+1+2)=5, doubled gives 10; then 2*(1+4)=10 is added, giving 20.
	 */
	@Override
	public final float O(androidx.cardview.widget.c_2 cardView) {
		f_2 cardDelegate = getCardDelegate(cardView);
		float cardCornerRadius = cardDelegate.h;
		float cardRadiusWithElevation = cardDelegate.f;
		float cornerRadius = cardDelegate.a;
		float minSize = Math.max(cardCornerRadius, cardRadiusWithElevation + cornerRadius + cardCornerRadius / 2.0F) * 2.0F;
		cardCornerRadius = cardDelegate.h;
		cornerRadius += cardCornerRadius;
		return minSize + cornerRadius * 2.0F;
	}

	/**
	 * Installs a new drawable in the holder's a field; the other card methods read it through
	 * getCardDelegate, so this must run first.
	 */
	@Override
	public final void P(androidx.cardview.widget.a_2 cardView, Context context,
						ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
		Resources resources = context.getResources();

		f_2 cardDelegate = new f_2(resources, backgroundColor, radius, elevation, maxElevation);
		CardView cardView2 = (CardView) cardView.b;
		// Copies the view's preventCornerOverlap setting into the new drawable before it is drawn.
		cardDelegate.o = cardView2.getPreventCornerOverlap();
		cardDelegate.invalidateSelf();
		cardView.a = cardDelegate;
		cardView2.setBackgroundDrawable(cardDelegate);
		this.L(cardView);
	}

	/**
	 * The ContentInfo getters require a kind-27 target.
	 */
	@Override
	public final int getFlags() {
		return ((ContentInfo) this.target).getFlags();
	}

	@Override
	public final ContentInfo getWrapped() {
		return (ContentInfo) this.target;
	}

	/**
	 * Re-reads preventCornerOverlap from the view, then redraws and recomputes the layout values.
	 */
	@Override
	public final void T(androidx.cardview.widget.c_2 cardView) {
		f_2 cardDelegate = getCardDelegate(cardView);
		cardDelegate.o = ((androidx.cardview.widget.a_2) cardView).b.getPreventCornerOverlap();
		cardDelegate.invalidateSelf();
		this.L(cardView);
	}


	@Override
	public final void U(androidx.cardview.widget.c_2 cardView, ColorStateList color) {
		f_2 cardDelegate = getCardDelegate(cardView);
		ColorStateList colorStates = color;
		// A null color becomes a state list whose every state is 0.
		if (color == null) {
			colorStates = ColorStateList.valueOf(0);
		}

		cardDelegate.k = colorStates;
		color = cardDelegate.k;
		int def = color.getDefaultColor();
		color = cardDelegate.k;
		// Picks the color for the drawable's current state, falling back to the default color.
		int colorState = color.getColorForState(cardDelegate.getState(), def);
		cardDelegate.b.setColor(colorState);
		cardDelegate.invalidateSelf();
	}

	@Override
	public final Set getPriorities(ConfigOption option) {
		switch (this.kind) {
			case 16:
				return this.getConfig().getPriorities(option);
			default:
				return this.getConfig().getPriorities(option);
		}
	}

	/**
	 * Passes the current j with the new radius as c's second argument; t does the reverse, keeping
	 * h, and only this method re-runs L.
	 */
	@Override
	public final void W(androidx.cardview.widget.c_2 cardView, float radius) {
		f_2 cardDelegate = getCardDelegate(cardView);
		cardDelegate.c(cardDelegate.j, radius);
		this.L(cardView);
	}


	/**
	 * Closing a submenu closes its root menu as well, then the event goes to the outer callback e
	 * if one is set.
	 */
	@Override
	public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
		if (menu instanceof ChannelListNextHandler) {
			((ChannelListNextHandler) menu).getRootMenu().close(false);
		}

		MenuPresenterCallback callback = ((n_2) this.target).e;
		if (callback != null) {
			callback.onCloseMenu(menu, allMenusAreClosing);
		}

	}

	@Override
	public final int getSource() {
		return ((ContentInfo) this.target).getSource();
	}

	@Override
	public final ClipData getClip() {
		return ((ContentInfo) this.target).getClip();
	}


	/**
	 * Negative radii are rejected; others are rounded half-up to a whole number, e.g. 2.4 gives 2
	 * and 2.5 gives 3.
	 */
	@Override
	public final void e(androidx.cardview.widget.c_2 cardView, float radius) {
		f_2 cardDelegate = getCardDelegate(cardView);
		if (radius < 0.0F) {
			throw new IllegalArgumentException("Invalid radius " + radius + ". Must be >= 0");
		} else {
			radius = (float) ((int) (radius + 0.5F));
			// Only a changed value sets l and invalidates; L still runs for any valid radius.
			if (cardDelegate.f != radius) {
				cardDelegate.f = radius;
				cardDelegate.l = true;
				cardDelegate.invalidateSelf();
			}

			this.L(cardView);
		}
	}

	@Override
	public final boolean containsOption(ConfigOption option) {
		switch (this.kind) {
			case 16:
				return this.getConfig().containsOption(option);
			default:
				return this.getConfig().containsOption(option);
		}
	}

	/**
	 * Kind 16 treats the target as the Config; any other kind answers from the shared empty
	 * OptionsBundle.
	 */
	@Override
	public final Config getConfig() {
		switch (this.kind) {
			case 16:
				return ((Config) this.target);
			default:
				Config emptyConfig = OptionsBundle.EMPTY;
				return emptyConfig;
		}
	}

	@Override
	public final float i(androidx.cardview.widget.c_2 cardView) {
		return getCardDelegate(cardView).j;
	}

	/**
	 * Returns false for the root menu; any other menu is cast to ChannelListNextHandler, so it
	 * must be one.
	 */
	@Override
	public final boolean onOpenSubMenu(MenuBuilder menu) {
		MenuBuilder rootMenu = ((n_2) this.target).c;
		if (menu == rootMenu) {
			return false;
		} else {
			n_2 menuHelper = (n_2) this.target;
			((ChannelListNextHandler) menu).menuItem.getClass();
			menuHelper.getClass();
			MenuPresenterCallback callback = ((n_2) this.target).e;
			return callback != null ? callback.onOpenSubMenu(menu) : false;
		}
	}

	@Override
	public final float l(androidx.cardview.widget.c_2 cardView) {
		return getCardDelegate(cardView).f;
	}


	/**
	 * Attaches the completer to the target once; a second call fails the checkState with "The
	 * result can only set once!".
	 */
	@Override
	public final Object m(k_2 completer) {
		int kind = this.kind;
		boolean valid = false;
		Object result;
		switch (kind) {
			case 19:
				if (((FutureChain) this.target).completer == null) {
					valid = true;
				}

				CoroutineLauncher.checkState(valid, "The result can only set once!");
				((FutureChain) this.target).completer = completer;
				// Kind 19 stores the completer on a FutureChain target; the returned text names
				// the chain for FutureChain and this holder for ListFuture.
				result = new StringBuilder("FutureChain[").append((FutureChain) this.target).append(']').toString();
				break;
			default:
				if (((ListFuture) this.target).completer == null) {
					valid = true;
				}

				CoroutineLauncher.checkState(valid, "The result can only set once!");
				((ListFuture) this.target).completer = completer;
				result = (new StringBuilder("ListFuture[")).append(this).append(']').toString();
				break;
		}
		return result;
	}

	@Override
	public final Set listOptions() {
		switch (this.kind) {
			case 16:
				return this.getConfig().listOptions();
			default:
				return this.getConfig().listOptions();
		}
	}

	@Override
	public final void onEvent(j_2 event) {
		int kind = this.kind;
		EventDispatcher.dispatch(this, event);
	}

	@Override
	public final void onFailure(Throwable t) {
		switch (this.kind) {
			case 7:
				// Holds the session lock so the state read and finishClose cannot interleave with
				// other state changes.
				synchronized (((CaptureSession) this.target).lock) {
					((SessionOpener) ((CaptureSession) this.target).opener.delegate).stop();
					int state = DeleteFollowParams.ordinal(((CaptureSession) this.target).state);
					// Finishes the close only when the state ordinal is 3, 5 or 6 and the failure
					// is not a cancellation.
					if ((state == 3 || state == 5 || state == 6) && !(t instanceof CancellationException)) {
						int currentState = ((CaptureSession) this.target).state;
						CameraLog.debug("CaptureSession");
						((CaptureSession) this.target).finishClose();
					}
				}
				return;
			case 8:
				CameraLog.debug("ProcessingCaptureSession");
				HashExtensions.fail(this.target);
				throw null;
			default:
				((SynchronizedCaptureSession) this.target).markClosed();
				SynchronizedCaptureSession session = (SynchronizedCaptureSession) this.target;
				session.repository.onSessionFinished(session);
				return;
		}
	}

	@Override
	public final void onSuccess(Object result) {
		Void value = (Void) result;
	}

	@Override
	public final void s(androidx.cardview.widget.c_2 cardView) {
		;
	}

	@Override
	public final void t(androidx.cardview.widget.c_2 cardView, float radius) {
		f_2 cardDelegate = getCardDelegate(cardView);
		cardDelegate.c(radius, cardDelegate.h);
	}

	/**
	 * Kind 27 prints the wrapped ContentInfo inside "ContentInfoCompat{...}"; other kinds use
	 * Object's text.
	 */
	@Override
	public final String toString() {
		switch (this.kind) {
			case 27:
				return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
			default:
				return super.toString();
		}
	}


	@Override
	public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
		ActionMenuView menuView = (ActionMenuView) this.target;
		androidx.appcompat.widget.q_2 listener = menuView.a1;
		// Returns false when no listener is set; otherwise returns the result of the chained a()
		// call.
		return listener != null && ((u3_2) listener).a.g1.a();
	}

	@Override
	public final Object retrieveOptionOrDefault(ConfigOption option, Object defaultValue) {
		switch (this.kind) {
			case 16:
				return this.getConfig().retrieveOptionOrDefault(option, defaultValue);
			default:
				return this.getConfig().retrieveOptionOrDefault(option, defaultValue);
		}
	}

	@Override
	public final void onMenuModeChange(MenuBuilder menu) {
		// Forwards the mode change only when V0 is set.
		MenuCallback callback = ((ActionMenuView) this.target).V0;
		if (callback != null) {
			callback.onMenuModeChange(menu);
		}

	}

	@Override
	public final OptionPriority getOptionPriority(ConfigOption option) {
		switch (this.kind) {
			case 16:
				return this.getConfig().getOptionPriority(option);
			default:
				return this.getConfig().getOptionPriority(option);
		}
	}

	/**
	 * Valid only after P has stored an f_2 in the holder's a field.
	 */
	public static f_2 getCardDelegate(androidx.cardview.widget.c_2 cardView) {
		return (f_2) ((androidx.cardview.widget.a_2) cardView).a;
	}

}
