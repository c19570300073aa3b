package app.repository;

import java.util.List;

import app.location2.OrderingContext;
import app.location2.StoreFilter;
import app.location2.StoreLocation;
import delivery.FetchPolicy;
import xf.StoreIdRequest;

public interface StoreRepository {

    public abstract class StoreRepositoryDefaults {

        // Default parameter stub.
        public static List getStores(StoreRepository yourInstance, StoreFilter filter, OrderingContext context, int mask, Object obj) {
            // A non-null obj always throws; only the mask selects defaults.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStores");
            }
            // Bit 2 marks context as omitted, so it becomes FetchPolicy.ORIGINAL; mask=3 defaults it,
            // mask=1 keeps the passed context. Filter has no default.
            if ((mask & 2) != 0) {
                context = FetchPolicy.ORIGINAL;
            }
            return yourInstance.getStores(filter, context);
        }
    }


    public List getStores(
            final StoreFilter filter,
            final OrderingContext context
    );

    public StoreLocation fetchStore(
            final StoreIdRequest requestedStore,
            final OrderingContext context
    );
}
