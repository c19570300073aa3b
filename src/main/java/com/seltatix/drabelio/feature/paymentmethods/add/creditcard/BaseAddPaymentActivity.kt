package com.seltatix.drabelio.feature.paymentmethods.add.creditcard

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.attrs.ColorRes
import app.toolbar.BaseToolbarActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt base of the add-card screen: injects AddCreditCardActivity as soon as a context is
 * available, through AddCreditCardActivity_GeneratedInjector, and shows the screen's title with
 * the subtitle the screen gives.
 */
abstract class BaseAddPaymentActivity : BaseToolbarActivity(), GeneratedComponentManager<Any> {
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    private val componentManager: ActivityComponentManager by lazy { ActivityComponentManager(this) }

    private var injected = false

    /** Subtitle shown under the toolbar title. */
    abstract fun getSubtitle(): String

    /** True when the address (AVS) fields may be asked for. */
    abstract val isAvsAllowed: Boolean

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun setupToolbar() {
        setToolbarTitle(title?.toString(), getSubtitle(), ColorRes.colorIconTint, ColorRes.colorTitleText)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (application is GeneratedComponentManagerHolder) {
            savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
                if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    protected fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as AddCreditCardActivity_GeneratedInjector)
                .injectAddCreditCardActivity(this as AddCreditCardActivity)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
