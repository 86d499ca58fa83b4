/*
 * Reacts to transition events in one of several ways, chosen by a mode value fixed at
 * construction. The secondary constructors pick mode 4, for a photo view with an image URL, and
 * mode 0, for a view with an overlay; modes 1 to 3 come only through the primary constructor.
 * container and v are untyped and are cast per mode, so pairing a mode with the wrong objects
 * fails with a cast error. Modes 0 to 3 detach the listener when the transition ends.
 */
package fragment.transition

import android.os.Build
import android.view.View
import collection.HashedMap
import com.bumptech.glide.Glide
import compat.GhostViewReflection
import io.ixteto.th.R
import io.ixteto.util.widget.CustomPhotoView
import java.lang.reflect.InvocationTargetException
import viewer.PhotoViewerState

class GhostTransitionListener(
    @JvmField val transitionSet: Int,
    @JvmField val container: Any?,
    @JvmField val v: Any?
) : TransitionListener() {

    constructor(v: CustomPhotoView, imageUrl: String?) : this(4, imageUrl, v)

    constructor(v: View, container: OverlayView) : this(0, container, v)

    override fun onTransitionStart(transition: Transition) {
        if (transitionSet == 4) {
            PhotoViewerState.transitionStarted = true
        }
    }

    override fun onTransitionEnd(transition: Transition) {
        when (transitionSet) {
            0 -> {
                transition.removeListener(this)
                val view = v as View
                if (Build.VERSION.SDK_INT == 28) {
                    // On API 28, the hidden GhostView.removeGhost is looked up by reflection once,
                    // and the result is cached in GhostViewReflection. The fetched flags are set
                    // even when a lookup fails, so a failed lookup is not retried.
                    if (!GhostViewReflection.removeGhostMethodFetched) {
                        try {
                            if (!GhostViewReflection.ghostViewClassFetched) {
                                try {
                                    GhostViewReflection.ghostViewClass = Class.forName("android.view.GhostView")
                                } catch (ignored: ClassNotFoundException) { }

                                GhostViewReflection.ghostViewClassFetched = true
                            }
                            val method = GhostViewReflection.ghostViewClass!!.getDeclaredMethod("removeGhost", View::class.java)
                            GhostViewReflection.removeGhostMethod = method
                            method.isAccessible = true
                        } catch (ignored: NoSuchMethodException) { }

                        GhostViewReflection.removeGhostMethodFetched = true
                    }
                    val removeGhost = GhostViewReflection.removeGhostMethod
                    if (removeGhost != null) {
                        try {
                            // removeGhost is static, so it is invoked with a null receiver. An
                            // access error is ignored, but an exception thrown by the method is
                            // rethrown inside a RuntimeException.
                            removeGhost.invoke(null, view)
                        } catch (e: IllegalAccessException) {
                            // Do nothing
                        } catch (e: InvocationTargetException) {
                            throw RuntimeException(e.cause)
                        }
                    }
                } else {
                    // On other API levels the ghost is reference counted and is removed from its
                    // holder only when its count drops to zero.
                    val ghost = view.getTag(R.id.ghost_view) as GhostView?
                    if (ghost != null && --ghost.referenceCount <= 0) {
                        (ghost.parent as GhostViewHolder).removeView(ghost)
                    }
                }
                view.setTag(R.id.transition_transform, null)
                view.setTag(R.id.parent_matrix, null)
                return
            }
            1 -> {
                // Sets the view back to alpha 1.0 once the transition ends.
                LoadHistoryJob.setTransitionAlpha(v as View, 1.0f)
                transition.removeListener(this)
                return
            }
            // v maps a scene root to a list of transitions, and this transition is removed from
            // the list stored under the root of container.
            2 -> {
                ((v as HashedMap<Any?, Any?>).getOrDefault((container as SceneListener).root, null) as ArrayList<Any?>)
                    .remove(transition)
                transition.removeListener(this)
                return
            }
            // v is another transition whose animators are run when this one ends.
            3 -> {
                (v as Transition).runAnimators()
                transition.removeListener(this)
                return
            }
            else -> {
                // The flag set in onTransitionStart gates the Glide reload, and clearing it makes
                // a repeated end do nothing.
                if (PhotoViewerState.transitionStarted) {
                    PhotoViewerState.transitionStarted = false
                    val view = v as CustomPhotoView
                    val imageUrl = container as String?
                    Glide.with(view).load(imageUrl).into(view)
                }
            }
        }
    }

    /**
     * In mode 0 the overlay is hidden while paused and shown again on resume.
     */
    override fun onTransitionPause() {
        if (transitionSet == 0) {
            (container as OverlayView).visibility = View.INVISIBLE
        }
    }

    override fun onTransitionResume() {
        if (transitionSet == 0) {
            (container as OverlayView).visibility = View.VISIBLE
        }
    }
}
