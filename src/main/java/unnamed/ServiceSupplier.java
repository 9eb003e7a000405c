/*
 * Adapts a ServiceFactory to Guava's Supplier: each get() call delegates to factory.create() and
 * caches nothing, and the stored kind plays no part in get.
 */
package unnamed;

import com.google.common.base.Supplier;

/** Creates the service from its factory (kind 13). */
public final class ServiceSupplier implements Supplier {
    private final ServiceFactory factory;
    private final int kind;

    public ServiceSupplier(ServiceFactory factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return this.factory.create();
    }
}
