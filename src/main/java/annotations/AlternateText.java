/*
 * Runtime-visible annotation holding a required string and optional alternate strings.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AlternateText {

    String value();

    String[] alternate() default {};
}
