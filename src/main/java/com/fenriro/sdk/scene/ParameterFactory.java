/*
 * Returns a Parameter from Parameter.CppProxy.create, passing the name through unchanged.
 */
package com.fenriro.sdk.scene;

public abstract class ParameterFactory {
    public static Parameter createParameter(
            String name
    ) {
        return Parameter.CppProxy.create(
                name
        );
    }

}
