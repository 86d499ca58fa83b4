/*
 * Shows an avatar over a blurred view of the activity window in a frameless, full-screen dialog.
 * onCreate sets the no-frame style, onCreateView wraps the inflated layout in a BlurView, and
 * onStart stretches the dialog window. onViewCreated attaches the blur to the activity's decor
 * view, renders avatarDrawable into the ImageView (or the default profile icon), then hands
 * avatarUrl to Types.loadImage. Both public fields are read only in onViewCreated, so they must be
 * set before the view is created.
 */
package app.avatar

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import blur.BlurTarget
import compat.ContextColors
import app.bundle.Types
import io.ixteto.lib.blur.BlurView
import io.ixteto.th.R
import listener.ViewClickListener

class BlurAvatarDialog() : DialogFragment() {
    var avatarUrl: String? = null
    var avatarDrawable: Drawable? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, NO_FLAGS)
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context: Context = requireContext()
        val blurView: BlurView = BlurView(context, null, 6)
        // The id lets onViewCreated find the BlurView again; since it is the root view,
        // findViewById returns the root itself.
        blurView.setId(R.id.blurView)
        // Inflated with the container for layout parameters but not attached, because the
        // BlurView, not the container, becomes its parent.
        val it: View = inflater.inflate(R.layout.dialog_preview_avatar, container, false)
        blurView.addView(it)

        return blurView
    }

    public override fun onStart() {
        super.onStart()
        val dialog: Dialog? = getDialog()
        if (dialog != null) {
            val it: Window? = dialog.window
            if (it != null) {
                // Both -1 values are MATCH_PARENT, so the dialog window fills the screen in both
                // directions.
                it.setLayout(-1, -1)
            }
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val blurView: BlurView = view.findViewById(R.id.blurView)
        val decorView: ViewGroup = requireActivity().getWindow().decorView as ViewGroup
        // Auto-update is on only across the invalidate and the background assignment, and stays
        // off after that.
        val target: BlurTarget = blurView.attachTo(decorView)
        target.blurEnabled = true
        target.setAutoUpdate(true)
        target.targetView.invalidate()
        target.backgroundDrawable = requireActivity().getWindow().decorView.background
        target.setAutoUpdate(false)
        target.blurRadius = 5.0F
        blurView.setOnClickListener(ViewClickListener(this, 11))
        val avatar_dialog = view.findViewById<ImageView?>(R.id.imgAvatar)
        if (avatar_dialog != null) {
            // Copying the mutable property into a local lets Kotlin smart-cast it below.
            val avatarDrawable: Drawable? = this.avatarDrawable
            var originalBitmap: Bitmap? = null
            // Render the drawable into a bitmap at its intrinsic size
            if (avatarDrawable != null) {
                val originalWidth: Int = avatarDrawable.getIntrinsicWidth()
                val originalHeight: Int = avatarDrawable.getIntrinsicHeight()
                // A BitmapDrawable without a bitmap leaves originalBitmap null, which selects the
                // default icon further down.
                val isBitmapDrawableWithNoBitmap: Boolean = (avatarDrawable is BitmapDrawable) && (avatarDrawable.getBitmap() == null)
                if (!isBitmapDrawableWithNoBitmap) {
                    if (avatarDrawable is BitmapDrawable) {
                        val bitmap: Bitmap? = avatarDrawable.getBitmap()
                        var it: Bitmap? = bitmap
                        if (it == null) {
                            throw IllegalArgumentException("bitmap is null".toString())
                        }
                        // Example: a 192x192 bitmap whose drawable reports an intrinsic 96x96 is
                        // scaled down to 96x96.
                        val sameSize: Boolean = (originalWidth == it.getWidth()) && (originalHeight == it.getHeight())
                        if (!sameSize) {
                            it = Bitmap.createScaledBitmap(it, originalWidth, originalHeight, true)
                        }
                        originalBitmap = it
                    } else {
                        // The current bounds are saved so that drawing at full intrinsic size from
                        // 0,0 does not change where the drawable is placed elsewhere.
                        val bounds: Rect = avatarDrawable.getBounds()
                        val drawableLeft: Int = bounds.left
                        val drawableTop: Int = bounds.top
                        val drawableRight: Int = bounds.right
                        val drawableBottom: Int = bounds.bottom
                        val bitmap: Bitmap = Bitmap.createBitmap(originalWidth, originalHeight, Bitmap.Config.ARGB_8888)
                        avatarDrawable.setBounds(0, 0, originalWidth, originalHeight)
                        avatarDrawable.draw(Canvas(bitmap))
                        avatarDrawable.setBounds(drawableLeft, drawableTop, drawableRight, drawableBottom)
                        originalBitmap = bitmap
                    }
                }
            }
            // A null or recycled bitmap cannot be shown, so the bundled default profile image is
            // used.
            if ((originalBitmap == null) || originalBitmap.isRecycled()) {
                avatar_dialog.setImageResource(R.drawable.ic_profile_default)
            } else {
                avatar_dialog.setImageBitmap(originalBitmap)
            }
            // The same default drawable is passed to the loader along with avatarUrl, which may be
            // null.
            val ic_avatar_dialog: Drawable? = ContextColors.getDrawable(this.requireContext(), R.drawable.ic_profile_default)
            Types.loadImage(avatar_dialog, this.avatarUrl, ic_avatar_dialog)
        }
    }

    companion object {
        /**
         * Passed as the theme to setStyle; 0 makes DialogFragment choose the default theme for the
         * style.
         */
        const val NO_FLAGS = 0
    }
}
