/*
 * Shows an update prompt whose continue button passes this app's package name to
 * DimensionUtils.openAppPage, while back sends the user to the launcher home screen instead of
 * into the app. Leaving by back and being destroyed both call
 * DashInUpdateChecker.resetUpdateShown.
 */
package com.seltatix.apps.stock.views.update

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.attrs.ToolbarActivity
import app.ui.binding2.HeaderBinding
import app.ui.util.DimensionUtils
import app.support.DashInUpdateChecker

class UpdateActivity : ToolbarActivity() {
  private lateinit var binding: HeaderBinding

  override fun onBackPressed() {
    // The reset runs before super so it happens even though the activity is finishing.
    DashInUpdateChecker.resetUpdateShown()
    super.onBackPressed()
    // Leave for the home screen instead of going back into the app
    val intent = Intent(Intent.ACTION_MAIN)
    intent.addCategory(Intent.CATEGORY_HOME)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // binding is lateinit and only assigned here, so nothing may touch it before onCreate.
    binding = HeaderBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.continueButton.setOnClickListener { restartApp(this) }
  }

  /**
   * Despite its name, this only opens the app page for this package and does not restart anything
   * itself.
   */
  private fun restartApp(context: Context) {
    val packageName = context.applicationContext.packageName
    DimensionUtils.openAppPage(context, packageName)

  }

  override fun onDestroy() {
    DashInUpdateChecker.resetUpdateShown()
    super.onDestroy()
  }

}
