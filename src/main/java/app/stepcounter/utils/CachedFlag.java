/*
 * Shared Boolean slot that holds null until some code assigns it.
 */
package app.stepcounter.utils;

public final class CachedFlag {
    public static Boolean cachedValue;
}
