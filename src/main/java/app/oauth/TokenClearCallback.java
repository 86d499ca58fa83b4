/*
 * On failure, wipes the held OAuth token from memory and from the key-value store, then passes the
 * error to the owner callback.
 */
package app.oauth;

import app.debuglog.KeyValueStore;
import app.task2.BaseCallback;
import app.token.TokenHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TokenClearCallback extends BaseCallback {
    public final OtherProfileCheatListener this$0;
    public final Function1 owner;

    public TokenClearCallback(OtherProfileCheatListener otherProfileCheatListener, Function1 function1) {
        this.this$0 = otherProfileCheatListener;
        this.owner = function1;
    }

    @Override
    public final void onFailure(Object obj, Throwable th) {
        Unit unit = (Unit) obj;
        TokenHolder tokenHolder = (TokenHolder) this.this$0.tokenManager.holder;
        // The in-memory copy is cleared first so no reader picks up the stale token while storage
        // is updated.
        tokenHolder.token = null;
        KeyValueStore store = tokenHolder.store;
        store.remove("com.kakao.sdk.oauth_token");
        // commit writes synchronously, so the removal is on disk before the owner is notified.
        store.editor.commit();
        // The owner receives the failure's throwable only after the token is fully cleared.
        this.owner.invoke(th);
    }
}
