/*
 * Subclasses the LINE SDK's LineEnvConfig without adding or overriding any members.
 */
package app.config;

import com.linecorp.linesdk.api.LineEnvConfig;

public final class LineSdkEnvConfig extends LineEnvConfig {
}
