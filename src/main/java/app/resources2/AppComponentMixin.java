/*
 * Empty abstract type: a concrete subclass must implement the application injector's inject method
 * and each Hilt entry point listed with it.
 */
package app.resources2;

public abstract class AppComponentMixin implements
        ApplicationInjector,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
