/*
 * Inflates the guest-checkout form layout under the app theme and binds it by hand. It checks that
 * the buttons do nothing while no model is set, and that they call onAccept and onReject once a
 * model is bound. executePendingBindings runs after each change so the click handlers reflect the
 * current model before the clicks.
 */
package app.ui.binding2

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.basket3.CheckoutListener
import app.resources2.LayoutIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The guest-checkout row: its submit and cancel buttons reach the checkout through the bound model.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InputFormBindingTest {
    @Test
    fun submitAcceptsAndCancelRejectsOnceAModelIsBound() {
        // The app theme is applied so that themed attributes in the layout resolve on inflation.
        val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.seltatix.apps.stock.R.style.AppTheme)
        val root = LayoutInflater.from(ctx).inflate(LayoutIds.formInput, FrameLayout(ctx), false)
        val binding = InputFormBinding(object : androidx.databinding.DataBindingComponent {}, root)
        val calls = mutableListOf<String>()
        binding.executePendingBindings()
        // With no model bound, a submit click records nothing.
        binding.submitButton.performClick()
        assertEquals(emptyList<String>(), calls)

        binding.setModel(object : CheckoutListener {
            override fun onAccept() { calls += "accept" }
            override fun onReject() { calls += "reject" }
        })
        binding.executePendingBindings()
        binding.submitButton.performClick()
        binding.cancelButton.performClick()
        // One click on each button, in order: submit reaches onAccept, then cancel reaches
        // onReject.
        assertEquals(listOf("accept", "reject"), calls)
    }
}
