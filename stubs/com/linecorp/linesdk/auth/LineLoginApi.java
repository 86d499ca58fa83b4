package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;
import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity;

/**
 * Stand-in for the LINE SDK's LineLoginApi (the SDK is not served by any registry; LINE's servers
 * can't be reached here): the login intent opens LineAuthenticationActivity, which signs in the local
 * LINE account, and the result read back from it carries that account's access token.
 */
public final class LineLoginApi {
    static final String EXTRA_RESPONSE_CODE = "com.linecorp.linesdk.auth.responseCode";
    static final String EXTRA_ACCESS_TOKEN = "com.linecorp.linesdk.auth.accessToken";

    private LineLoginApi() {
    }

    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        Intent intent = new Intent(context, LineAuthenticationActivity.class);
        intent.putExtra("channel_id", channelId);
        intent.putExtra("authentication_params", params);
        return intent;
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        String code = intent == null ? null : intent.getStringExtra(EXTRA_RESPONSE_CODE);
        if (code == null) {
            return new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null, new LineApiError("no login result"));
        }
        String token = intent.getStringExtra(EXTRA_ACCESS_TOKEN);
        LineCredential credential = token == null ? null : new LineCredential(new LineAccessToken(token));
        return new LineLoginResult(LineApiResponseCode.valueOf(code), credential, LineApiError.DEFAULT);
    }
}
