/*
 * Empty abstract type joining the Hilt ViewModel component with its factories entry point; a
 * concrete subclass implements both.
 */
package app.resources2;

public abstract class CoreComponentMixin implements
        dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
