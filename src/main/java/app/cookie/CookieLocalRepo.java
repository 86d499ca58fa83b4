/*
 * Contract for reading and replacing one stored cookie string, declared non-null.
 */
package app.cookie;

import org.jetbrains.annotations.NotNull;

public interface CookieLocalRepo {
    @NotNull
    String getCachingCookie();

    void setCachingCookie(@NotNull String str);
}
