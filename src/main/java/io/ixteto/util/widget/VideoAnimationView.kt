/*
 * Plays a video resource in a loop on this TextureView. The view is its own surface listener, and
 * a MediaPlayer is only created once the surface texture is available. A uri set before that, such
 * as one from the layout attribute during init, is stored and played at that point. Detaching from
 * the window releases the player and its Surface wrapper.
 */
package io.ixteto.util.widget

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import io.ixteto.th.R.styleable as AttrStyleables
import java.io.IOException

class VideoAnimationView(context: Context, attrs: AttributeSet?) : TextureView(context, attrs, 0),
    TextureView.SurfaceTextureListener {

    private var mediaPlayer: MediaPlayer? = null
    private var videoUri: Uri? = null
        set(value) {
            field = value
            try {
                startPlayback()
            } catch (e: IOException) {
                mediaPlayer?.reset()
            }
        }
    private var playerSurface: Surface? = null

    init {
        surfaceTextureListener = this

        context.obtainStyledAttributes(attrs, AttrStyleables.VideoAnimationView).run {
            val resId = getResourceId(0, -1)
            if (resId != -1) {
                setRawRes(resId)
            }
            recycle()
        }
    }

    fun startPlayback() {
        val targetUri = videoUri ?: return

        // Does nothing while mediaPlayer is still null, that is, before onSurfaceTextureAvailable
        // has run.
        mediaPlayer?.apply {
            reset()
            isLooping = true
            setDataSource(context, targetUri)
            // The previous Surface wrapper is released before a new one is made over the current
            // texture.
            playerSurface?.release()
            playerSurface = Surface(surfaceTexture)
            setSurface(playerSurface)
            prepare()
            start()
        }
    }

    override fun onDetachedFromWindow() {
        mediaPlayer?.release()
        mediaPlayer = null
        playerSurface?.release()
        playerSurface = null
        super.onDetachedFromWindow()
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        try {
            mediaPlayer = MediaPlayer()
            startPlayback()
        } catch (e: IOException) {
            mediaPlayer?.reset()
        }
    }

    override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        playerSurface?.release()
        playerSurface = null
        surfaceTexture.release()
        return true
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {
    }

    fun setRawRes(rawRes: Int) {
        val path = Uri.parse("android.resource://" + context.packageName + "/" + rawRes)
        videoUri = path
    }
}
