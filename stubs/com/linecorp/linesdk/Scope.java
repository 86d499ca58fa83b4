package com.linecorp.linesdk;

/**
 * Stand-in for the LINE SDK's Scope (the SDK is not served by any registry; LINE sign-in can't run
 * here, see auth/LineLoginApi): a permission a login asks for.
 */
public final class Scope {
    public static final Scope PROFILE = new Scope("profile");

    private final String code;

    private Scope(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
