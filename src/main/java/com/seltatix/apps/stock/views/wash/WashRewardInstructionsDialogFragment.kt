/*
 * Shows a reward dialog for one loyalty tier. show passes the tier as a Parcelable under
 * "args_key", and the dialog reads it lazily the first time the view is filled. onCreateDialog
 * removes the title bar, onCreateView inflates the binding and onStart sizes the window.
 * onViewCreated then writes a highlighted header and a tier-specific message and wires two
 * handlers that both dismiss.
 */
package com.seltatix.apps.stock.views.wash

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ui.binding2.ImageTextButtonBinding
import app.loyalty.LoyaltyTier
import app.res.DrawableIds
import app.resources2.StringIds
import app.res.ColorIds
import app.res.IntegerIds
import app.ui.highlightText
import app.ui.highlightTypefaceSpan

open class WashRewardInstructionsDialogFragment : DialogFragment() {

  private lateinit var binding: ImageTextButtonBinding

  /**
   * Resolved on first use in onViewCreated, after the arguments are in place.
   */
  private val rewardType: LoyaltyTier by lazy {
    readRewardType()
  }

  open fun readRewardType(): LoyaltyTier {
    val parcelable = requireArguments().getParcelable<Parcelable>("args_key")
    // Throws NullPointerException if the argument is missing and ClassCastException if it is not a
    // LoyaltyTier.
    return parcelable!! as LoyaltyTier
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    isCancelable = true
    return super.onCreateDialog(savedInstanceState).also {
      // Requested before the view is inflated, because Window.requestFeature must come before
      // content is set.
      it.window?.requestFeature(Window.FEATURE_NO_TITLE)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = ImageTextButtonBinding.inflate(layoutInflater, container, false)
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    dialog?.window?.setLayout(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    dialog?.window?.setBackgroundDrawableResource(DrawableIds.dialogBackground)
    // With isCancelable true, the back button still cancels the dialog, but touches outside the
    // window don't.
    dialog?.setCanceledOnTouchOutside(false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
    titleView.highlightText(
      getString(StringIds.washRewardHeader),
      getString(StringIds.washRewardHeaderHighlight),
      ContextCompat.getColor(requireContext(), ColorIds.highlight)
    )

    // For example, BOOST picks washRewardBoost; that text is inserted into washRewardMessage and
    // is also passed as the span to restyle. Any other tier yields an empty string.
    val type = when (rewardType) {
      LoyaltyTier.BEST -> getString(StringIds.washRewardBest)
      LoyaltyTier.BOOST -> getString(StringIds.washRewardBoost)
      LoyaltyTier.BASIC -> getString(StringIds.washRewardBasic)
      else -> ""
    }

    subtitleView.highlightTypefaceSpan(
      getString(StringIds.washRewardMessage, type),
      type,
      IntegerIds.highlightTypeface
    )

    actionButton.setOnClickListener(::onOkClicked)
    icon.setOnClickListener(::onDismissClicked)
  }

  private fun onOkClicked(view: View) {
    dismiss()
  }

  private fun onDismissClicked(view: View) {
    dismiss()
  }

  companion object {
    fun show(fragmentManager: FragmentManager, washRewardType: LoyaltyTier) {
      // Skips showing once the manager has saved its state, where committing the show transaction
      // would throw IllegalStateException.
      if (fragmentManager.isStateSaved) return

      val fragment = WashRewardInstructionsDialogFragment()
      val bundle = Bundle()
      bundle.putParcelable("args_key", washRewardType)
      fragment.arguments = bundle
      fragment.show(fragmentManager, "WashRewardInstructionsDialog")
    }
  }
}
