/*
 * Gives each thread its own value, created by calling the supplier the first time that thread
 * reads it, or after remove.
 */
package age.verification;

import java.util.function.Supplier;

public final class SupplierThreadLocal extends ThreadLocal {
    public final Supplier supplier;

    public SupplierThreadLocal(Supplier supplier) {
        this.supplier = supplier;
    }

    @Override // java.lang.ThreadLocal
    protected Object initialValue() {
        return this.supplier.get();
    }
}
