package com.textlink.viewpool.injectorutil;

/** True for a null or empty string. */
public final class EmptyChecker {
    private EmptyChecker() {}

    public static boolean invoke(String value) {
        return value == null || value.isEmpty();
    }
}
