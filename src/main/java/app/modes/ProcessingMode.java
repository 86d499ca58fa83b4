/*
 * Defines two processing modes, normal and aggressive, as enum constants.
 */
package app.modes;

public enum ProcessingMode {
    normal,
    aggressive
}
