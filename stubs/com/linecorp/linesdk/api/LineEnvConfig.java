package com.linecorp.linesdk.api;

/**
 * Stand-in for the LINE SDK's LineEnvConfig (the SDK is not served by any registry): the base of
 * app.config.LineSdkEnvConfig. The project calls none of its members.
 */
public class LineEnvConfig {
}
