package com.linecorp.linesdk.auth.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.linecorp.linesdk.LineApiResponseCode;
import java.util.UUID;

/**
 * Stand-in for the LINE SDK's login screen (see ../LineLoginApi): LINE's servers can't be reached here,
 * so the screen signs in this device's local LINE account at once and closes, reporting the login as
 * successful with that account's access token (one account for the process, so it keeps one user).
 */
public final class LineAuthenticationActivity extends Activity {
    private static final String LOCAL_ACCOUNT = UUID.randomUUID().toString();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("com.linecorp.linesdk.auth.responseCode", LineApiResponseCode.SUCCESS.name());
        result.putExtra("com.linecorp.linesdk.auth.accessToken", "line-" + LOCAL_ACCOUNT);
        setResult(RESULT_OK, result);
        finish();
    }
}
