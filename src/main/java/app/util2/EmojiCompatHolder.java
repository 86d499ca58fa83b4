/*
 * getEmojiCompat creates one q_2 on the first request and returns that same object afterwards; the
 * check and the creation run under the lock on instance, so concurrent first calls still create it
 * once.
 */
package app.util2;

import android.content.Context;

import androidx.emoji2.text.q_2;

public final class EmojiCompatHolder {
    public q_2 emojiCompat;

    public EmojiCompatHolder() {
        emojiCompat = null;
    }

    public static final EmojiCompatHolder instance = new EmojiCompatHolder();

    public static q_2 getEmojiCompat(Context context) {
        synchronized (EmojiCompatHolder.instance) {
            if (EmojiCompatHolder.instance.emojiCompat == null) {
                // The application context is preferred, and the given context is used only when
                // getApplicationContext returns null.
                Context onlyApplicationContext = context.getApplicationContext();
                if (onlyApplicationContext == null) {
                    onlyApplicationContext = context;
                }
                EmojiCompatHolder.instance.emojiCompat = new q_2(onlyApplicationContext, 10);
            }
            return EmojiCompatHolder.instance.emojiCompat;
        }
    }
}
