/*
 * Flow collector that turns each emitted value into a create-effect on the sticker view model,
 * labelled with the stored name. The type code fixed at construction decides both the value type
 * it expects and the effect it sends. With 0 a Bitmap becomes a local emoji, with 1 a Bitmap
 * becomes a local sticker, and any other code takes a File as a remote sticker. Unit is returned
 * without suspending.
 */
package app.feed4;

import android.graphics.Bitmap;

import java.io.File;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class ImageEmitter implements FlowCollector {

    public final int type;
    public final StickerViewModel viewModel;
    public final String name;

    public ImageEmitter(StickerViewModel stickerViewModel, String str, int i) {
        this.type = i;
        this.viewModel = stickerViewModel;
        this.name = str;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.type) {
            case 0:
                Bitmap bm = (Bitmap) obj;
                StickerViewModel stickerViewModel = this.viewModel;
                String str = this.name;
                stickerViewModel.sendEffect(new CreateLocalEmojiEffect(str, bm));
                break;
            case 1:
                Bitmap bm2 = (Bitmap) obj;
                StickerViewModel stickerViewModel2 = this.viewModel;
                String str2 = this.name;
                stickerViewModel2.sendEffect(new CreateLocalStickerEffect(str2, bm2));
                break;
            default:
                File file = (File) obj;
                // Here the file comes before the name, unlike the two Bitmap effects where the
                // name comes first.
                this.viewModel.sendEffect(new CreateRemoteStickerEffect(file, this.name));
                break;
        }
        return Unit.INSTANCE;
    }
}
