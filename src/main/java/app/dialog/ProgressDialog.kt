/*
 * Keeps at most one progress dialog in the companion's static field and shows or replaces it per
 * activity. show() does nothing if the tracked dialog already belongs to that activity; otherwise
 * it dismisses the old one and shows a new, non-cancelable one. The dialog inflates
 * LottieOverlayBinding in onCreate. In onStart it makes the window transparent and either draws a
 * tinted blur of the owner activity's root view into the binding's image view or hides that view.
 * The blur needs ownerActivity, which show() sets before calling show().
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import app.blur.BackgroundBlur
import app.databinding2.LottieOverlayBinding
import app.logging.Logger
import app.res.ColorIds
import app.res.StyleIds
import app.ui.util.DimensionUtils

class ProgressDialog(context: Context, private val blurBackground: Boolean) : Dialog(context, StyleIds.progressDialog) {

    private lateinit var binding: LottieOverlayBinding

    companion object {

        /**
         * This reference keeps its owner activity reachable until dismiss() clears it.
         */
        private var current: ProgressDialog? = null

        fun show(activity: Activity?, blurBackground: Boolean = false) {
            if (activity == null || activity.isFinishing) {
                return
            }
            // Repeated calls for the same activity do not stack dialogs; a null current or a
            // different owner leads to a fresh dialog.
            if (current?.ownerActivity != activity) {
                dismiss()
                DimensionUtils.prepare(activity)
                current = ProgressDialog(activity, blurBackground).apply {
                    setCancelable(false)
                    ownerActivity = activity
                    show()
                }
            }
        }

        fun dismiss() {
            try {
                // The window is dismissed only while its owner is alive. For a finishing or
                // missing owner the dialog is skipped but the reference is still cleared.
                current?.takeIf {
                    val ownerActivity = it.ownerActivity
                    ownerActivity != null && !ownerActivity.isFinishing
                }?.dismiss()
                current = null
            } catch (e: Exception) {
                Logger.e(e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LottieOverlayBinding.inflate(layoutInflater)
        // The feature request has to come before setContentView, or Android rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        if (blurBackground) {
            // With blur, the window fills the screen so the blurred image covers everything behind
            // it.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onStart() {
        super.onStart()
        window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            if (blurBackground) {
                // The blurred snapshot of the owner's root view, tinted with the overlay color, is
                // drawn into the binding's image view.
                BackgroundBlur.with(window.context)
                    .defaults()
                    .color(ContextCompat.getColor(window.context, ColorIds.blurOverlay))
                    .onto(ownerActivity?.window?.decorView?.rootView)
                    .into(binding.imageView)
            } else {
                // Without blur, the image view is removed from the layout entirely.
                binding.imageView.visibility = View.GONE
            }
        }
    }
}
