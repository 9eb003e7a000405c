/*
 * Returns the class's binary name from getName, e.g. "java.lang.String"; nested classes use '$'.
 */
package com.textlink.viewpool.injectorutil;

/** Names classes for messages. */
public final class ClassNameProvider {
    private ClassNameProvider() {
    }

    public static Object invoke(Class cls) {
        return cls.getName();
    }
}
