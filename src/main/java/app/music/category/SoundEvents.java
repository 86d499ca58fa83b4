/*
 * Callbacks for choosing, naming and playing a Sound, the last with a key code.
 */
package app.music.category;

import io.ixteto.core.data.model.Sound;

public interface SoundEvents {
    void onSoundSelected(Sound sound);

    void onSoundNamed(String name, Sound sound);

    void onSoundPlayed(int keyCode, Sound sound);
}
