package wash

import androidx.lifecycle.ViewModelProvider
import app.store.SelectStoreFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the car-wash store picker: the store search of [SelectStoreFragment] (its pickup tab calls
 * back onStoreSelected), with view models from the app's DI component.
 */
abstract class WashBaseFragment : SelectStoreFragment(), GeneratedComponentManagerHolder {
    private val manager by lazy { FragmentComponentManager(this) }

    override fun componentManager(): FragmentComponentManager = manager

    override fun generatedComponent(): Any = manager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
