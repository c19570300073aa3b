package checkout.timeslot

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.seltatix.drabelio.core.api.DeliveryMode
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the time-slot screens: holds the fragment's component (its Hilt subclass injects through
 * it) and takes view models from the component's factory. Subclasses give the hand-off mode the
 * times are for.
 */
abstract class BaseTimeSlotFragment : Fragment(), GeneratedComponentManagerHolder {
    private val manager by lazy { FragmentComponentManager(this) }

    abstract val deliveryMode: DeliveryMode

    protected abstract fun inject()

    override fun componentManager(): FragmentComponentManager = manager

    override fun generatedComponent(): Any = manager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
