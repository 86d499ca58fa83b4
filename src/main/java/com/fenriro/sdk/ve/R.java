package com.fenriro.sdk.ve;

public final class R {

    public static final class drawable {
        public static final int df_fsfw = 2131231016 - 10;

        private drawable() {
        }
    }

    private R() {
    }
}
