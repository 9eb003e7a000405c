package unnamed;

import java.lang.reflect.Proxy;
import java.util.List;

/** An implementation of an interface that records each call as "method arg...", or throws the given failure. */
final class Recorder {
    private Recorder() {
    }

    static <T> T of(Class<T> type, List<? super String> calls, Throwable failure) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            if (failure != null) {
                throw failure;
            }
            StringBuilder call = new StringBuilder(method.getName());
            for (Object arg : args == null ? new Object[0] : args) {
                call.append(' ').append(arg);
            }
            calls.add(call.toString());
            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        }));
    }
}
