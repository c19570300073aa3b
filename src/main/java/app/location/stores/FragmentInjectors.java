/*
 * Static setters that write the three dependencies straight into LocationSearchFragment fields
 * with no null check. Those fields must be visible to this package, and each stays unset until its
 * matching setter runs.
 */
package app.location.stores;

import app.map.BasketServiceFactory;
import app.map.MapControllerProvider;
import app.permissions.PermissionsRepository;

public abstract class FragmentInjectors {
    public static void injectAutoCompleteViewFactory(LocationSearchFragment fragment, BasketServiceFactory factory) {
        fragment.autoCompleteViewFactory =  factory;
    }
    public static void injectMapViewFactory(LocationSearchFragment fragment, MapControllerProvider provider) {
        fragment.mapViewFactory =  provider;
    }
    public static void injectPermissionsRepository(LocationSearchFragment fragment, PermissionsRepository repository) {
        fragment.permissionsRepository =  repository;
    }
}
