/*
 * Shows a dialog listing six wash instruction steps with a close icon. onCreateView inflates the
 * binding, onViewCreated fills it through setupViews, and onStart sizes and styles the dialog
 * window. setupViews depends on that order because the binding is only assigned during view
 * creation.
 */
package com.seltatix.apps.stock.views.wash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.ListBinding
import app.res.DrawableIds
import app.resources2.StringIds
import app.wash.ui.DescriptionAdapter

open class WashInstructionsDialogFragment : WashFragmentBase() {
  /**
   * Assigned in onCreateView; reading it before then throws UninitializedPropertyAccessException.
   */
  private lateinit var binding: ListBinding

  fun setupViews(): Unit = with(binding) {
    iconImage.setOnClickListener(::onCloseClicked)
    itemsList.apply {
      // The six step strings are resolved from resources here, at view setup, and the list shows
      // them top to bottom in this order.
      adapter = DescriptionAdapter().apply {
        setDescriptions(
          mutableListOf(
            getString(StringIds.washInstructionStep1),
            getString(StringIds.washInstructionStep2),
            getString(StringIds.washInstructionStep3),
            getString(StringIds.washInstructionStep4),
            getString(StringIds.washInstructionStep5),
            getString(StringIds.washInstructionStep6)
          )
        )
      }
      layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = ListBinding.inflate(layoutInflater, container, false)
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    // Runs after super.onStart so the dialog window exists; the window takes the full width and
    // fits its height to the content.
    dialog?.window?.setLayout(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )
    dialog?.window?.setBackgroundDrawableResource(DrawableIds.dialogBackground)
    // Taps outside the dialog don't close it.
    dialog?.setCanceledOnTouchOutside(false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    setupViews()
  }

  private fun onCloseClicked(view: View) {
    // Dismisses even when the host's state is already saved, where a plain dismiss would throw.
    dismissAllowingStateLoss()
  }

  companion object {
    fun show(fragmentManager: FragmentManager) {
      WashInstructionsDialogFragment()
        .show(fragmentManager, "WashInstructionsDialog")
    }
  }
}
