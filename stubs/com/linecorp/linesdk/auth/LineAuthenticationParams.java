/*
 * Holds what a login asks for, Serializable here with scopes as code strings; the LINE SDK's class
 * is Parcelable and gives Scope objects.
 */
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.Scope;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the LINE SDK's LineAuthenticationParams (see LineLoginApi): what a login asks for. */
public final class LineAuthenticationParams implements Serializable {
    private final List<String> scopes;

    private LineAuthenticationParams(Builder builder) {
        scopes = builder.scopes;
    }

    public List<String> getScopes() {
        return scopes;
    }

    public static final class Builder {
        private final List<String> scopes = new ArrayList<>();

        public Builder scopes(List<Scope> scopes) {
            this.scopes.clear();
            for (Scope scope : scopes) {
                this.scopes.add(scope.getCode());
            }
            return this;
        }

        public LineAuthenticationParams build() {
            return new LineAuthenticationParams(this);
        }
    }
}
