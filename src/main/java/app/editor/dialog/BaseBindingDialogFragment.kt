/*
 * Base for a full-screen dialog fragment whose layout is inflated with data binding and which
 * plays an enter transition once its view exists. Subclasses supply the layout, the card, image,
 * surface and background views, the bitmap, the card size and the background color through the
 * abstract getters. onCreateView inflates or reuses the binding, and onCreateDialog builds the
 * window. onViewCreated makes the root focusable, attaches the back-key listener, then runs
 * startEnterAnimation and onBeforeTransition. onResume refocuses the root so keys keep arriving,
 * and onDestroyView detaches the listener again.
 */
package app.editor.dialog

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import com.google.android.material.card.MaterialCardView
import io.ixteto.th.R
import io.ixteto.ui.ve.editor.trim.transition.TrimmingTransitionStartHelper
import io.ixteto.util.transition.BackgroundTransitionView
import app.injection.BackKeyListener
import androidx.appcompat.app.AlertDialog
import app.video.metadata.VideoMetadataStore

abstract class BaseBindingDialogFragment<B : ViewDataBinding> : DialogFragment() {

    /**
     * Assigned in onCreateView and never cleared, so a later onCreateView reuses it; reading it
     * before the first onCreateView throws because it is lateinit.
     */
    lateinit var binding: B

    var animating: Boolean = false
    // The editor's store that the activity holds (ProgressLazyInit 2)
    val surfaceLazy = lazy { ProgressLazyInit(this, 2)() as VideoMetadataStore }
    // The loading dialog, not cancelable (ProgressLazyInit 1)
    val layoutLazy = lazy { ProgressLazyInit(this, 1)() as AlertDialog }
    // Флаг загрузки изображения (изначально по умолчанию true)
    var imageLoaded: Boolean = true

    /** Абстрактные методы – конкретные реализации предоставляют ссылки и настройки для анимации */

    @LayoutRes
    abstract fun getLayoutRes(): Int

    /**
     * Returns the lateinit field directly, so it throws the same way before onCreateView has run.
     */
    fun requireBinding(): B = binding

    protected abstract fun getCardView(): MaterialCardView
    protected abstract fun getImageBitmap(): Bitmap?
    abstract fun getImageView(): AppCompatImageView
    abstract fun getSurfaceView(): SurfaceView
    /**
     * Card height and width are handed unchanged to TrimmingTransitionStartHelper.start together
     * with the card view.
     */
    protected abstract fun getCardHeight(): Int
    protected abstract fun getCardWidth(): Int
    abstract fun getBackgroundView(): BackgroundTransitionView
    protected abstract fun getBackgroundColor(): Int

    /** Метод вызова при создании фрагмента */
    protected open fun onFragmentCreated() { }

    abstract fun setupViews()

    /** Вызывается после запуска перехода карточки */
    protected abstract fun prepareTransition()

    /** Вызывается в onViewCreated после startEnterAnimation */
    protected open fun onBeforeTransition() { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclass setup runs after the base DialogFragment state is restored.
        onFragmentCreated()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Переиспользуем binding, если он уже создан
        if (!::binding.isInitialized) binding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the key listener that onViewCreated attached.
        view?.setOnKeyListener(null)
    }

    override fun onResume() {
        super.onResume()
        // The root is made focusable in touch mode in onViewCreated; taking focus here lets its
        // key listener receive the back key again after a resume.
        view?.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Устанавливаем режим фокуса для обработки нажатий клавиш
        view.isFocusableInTouchMode = true
        // Key events reach a view only when it is focused, which is why focusable-in-touch-mode is
        // set first and focus is requested in onResume.
        view.setOnKeyListener(BackKeyListener(this, 2))
        startEnterAnimation()
        onBeforeTransition()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.VideoEditorDialog)
        // A touch outside the dialog window dismisses it.
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.apply {
            // Задаём анимацию окна, нулевой padding и полноэкранное отображение
            setWindowAnimations(R.style.Animation_Keep)
            // Zero decor padding lets the content reach the window edges.
            decorView.setPadding(0, 0, 0, 0)
            // The window attributes are assigned back so the window applies the MATCH_PARENT width
            // and height, which with the zero padding makes the dialog fill the screen.
            this.attributes = attributes.also {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            setGravity(Gravity.CENTER)
        }
        return dialog
    }

    /**
     * Запуск анимации появления диалога: устанавливает изображение,
     * запускает переход карточки и переход фона.
     */
    protected open fun startEnterAnimation() {
        // Устанавливаем изображение в ImageView
        getImageView().setImageBitmap(getImageBitmap())
        // Set to true right after the bitmap is set, even when getImageBitmap returned null.
        imageLoaded = true

        // Subclass layouts must have a ConstraintLayout root, or this cast throws.
        val layout = binding!!.root as ConstraintLayout

        TrimmingTransitionStartHelper.start(
            this,
            layout,
            getCardView(),
            getCardWidth(),
            getCardHeight()
        ) {}
        // Runs right after the card transition is started and before the background color
        // animation.
        prepareTransition()
        BackgroundTransitionView.animateToColor(getBackgroundView(), getBackgroundColor())
    }
}
