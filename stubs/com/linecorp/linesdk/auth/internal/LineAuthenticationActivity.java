package com.linecorp.linesdk.auth.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.linecorp.linesdk.LineApiResponseCode;

/**
 * Stand-in for the LINE SDK's login screen (see ../LineLoginApi): LINE sign-in can't run here, so
 * the screen closes at once and reports the login as cancelled by the user.
 */
public final class LineAuthenticationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("com.linecorp.linesdk.auth.responseCode", LineApiResponseCode.CANCEL.name());
        setResult(RESULT_CANCELED, result);
        finish();
    }
}
