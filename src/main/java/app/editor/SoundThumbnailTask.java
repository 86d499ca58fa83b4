/*
 * Coroutine body that updates the sound icon in the player controls from a Sound value. An invalid
 * sound, as judged by SoundKt.isValid, shows ic_sound. A valid sound with a non-blank thumbnail
 * URL is loaded with Glide, using ic_sound_enable as both placeholder and error image, and a valid
 * sound with a blank URL shows ic_sound_enable directly. create stores the Sound argument in the
 * sound field, and invokeSuspend reads it from there.
 */
package app.editor;

import app.binding.BaseVideoEditorBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import io.ixteto.core.data.model.Sound;
import io.ixteto.core.data.model.SoundKt;
import io.ixteto.th.R;
import io.ixteto.ui.ve.editor.main.VEditorActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class SoundThumbnailTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VEditorActivity activity;
    /**
     * Set by create and cast to Sound in invokeSuspend; it stays null on an instance built only by
     * the constructor.
     */
    public Object sound;

    public SoundThumbnailTask(VEditorActivity vEditorActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = vEditorActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        VEditorActivity vEditorActivity = this.activity;
        SoundThumbnailTask soundThumbnailTask = new SoundThumbnailTask(vEditorActivity, continuation);
        soundThumbnailTask.sound = obj;
        return soundThumbnailTask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((SoundThumbnailTask) create((Sound) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Sound sound = (Sound) this.sound;
        // Validity is checked before the URL, so an invalid sound never starts a Glide request,
        // even when it has a thumbnail URL.
        if (SoundKt.isValid(sound)) {
            // isBlank treats an empty or whitespace-only URL as absent, so such a sound falls back
            // to the static enabled icon.
            if (!StringsKt.isBlank(sound.getThumbnailUrl())) {
                // Load the sound thumbnail, falling back to the enabled sound icon
                RequestBuilder requestBuilder = (RequestBuilder) Glide.with(this.activity).load(sound.getThumbnailUrl()).placeholder(R.drawable.ic_sound_enable);
                ((RequestBuilder) requestBuilder.error(R.drawable.ic_sound_enable)).into(((BaseVideoEditorBinding) this.activity.getBinding()).playerControls.soundIcon);
            } else {
                ((BaseVideoEditorBinding) this.activity.getBinding()).playerControls.soundIcon.setImageResource(R.drawable.ic_sound_enable);
            }
        } else {
            ((BaseVideoEditorBinding) this.activity.getBinding()).playerControls.soundIcon.setImageResource(R.drawable.ic_sound);
        }
        // The Glide load completes asynchronously, so this returns before the thumbnail appears
        // and the placeholder shows until then.
        return Unit.INSTANCE;
    }
}
