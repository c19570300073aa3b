/*
 * Debug panel screen whose buttons call DebugPanelPresenter, while the activity serves as the
 * ActionListener that the presenter calls back. The presenter is attached and bound in onStart and
 * detached in onStop, so callbacks update the views only while the screen is started. The buttons
 * clear data, export debug data, or open the toolkit and Google Pay debug screens.
 */
package com.seltatix.apps.stock.views.debugpanel

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.google.android.gms.tasks.Task
import com.seltatix.apps.stock.views.debugpanel.sharedprefs.SharedPrefsActivity
import app.ui.binding2.CheckoutFormBinding2
import app.debug.ActionListener
import app.debug.DebugPanelPresenter
import app.resources2.ResourceIds2
import app.attrs.ActivityNavigator
import app.attrs.ToolbarActivity

class DebugPanelActivity : ToolbarActivity(), ActionListener {

    private val infoHelper = DebugPanelPresenter()
    private lateinit var binding: CheckoutFormBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CheckoutFormBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()
    }

    override fun onStart() {
        super.onStart()
        // Attaching comes before bindView so the presenter has a listener when it binds.
        infoHelper.attach(this)
        infoHelper.bindView()
    }

    override fun onStop() {
        super.onStop()
        infoHelper.detach()
    }

    private fun setupListeners() {
        setTitleText(getString(ResourceIds2.debugPanelTitle))
        // The permissions text is computed once in onCreate, not on each start.
        binding.amountText.text = infoHelper.getRequestedPermissions(packageManager, this)

        binding.checkBox.setOnClickListener {

        }

        binding.actionButton.setOnClickListener {
            infoHelper.clearAllData(this)
        }
        binding.thirdButton.setOnClickListener {
            infoHelper.exportDebugData()
        }
        binding.footerButton.setOnClickListener {
            // Opens the toolkit as a single-top activity, as the Google Pay button does below.
            ActivityNavigator.startSingleTopActivity(this, DebugToolkitActivity::class.java)
        }
        binding.secondButton.setOnClickListener {
            ActivityNavigator.startSingleTopActivity(this, DebugGooglePayActivity::class.java)
        }

    }


    override fun onSelectionChanged(message: Int, length: Int) {
        // Here message is a string resource id, and length is passed straight through as the Toast
        // duration.
        Toast.makeText(this, resources.getString(message), length).show()
    }

    override fun onRefreshRequested() {
        with(binding) {
            descriptionText.text = ""
            detailText.text = "6915f6a6"
        }
    }

    override fun displaySharedPrefs(v: View) {
        val intent = Intent(this, SharedPrefsActivity::class.java)
        startActivity(intent)
    }

    override fun exportFileEmail(v: View) {
        // Wraps the presenter's share intent in a chooser that has an empty title.
        startActivity(
            Intent.createChooser(
                infoHelper.getDebugShareIntent(this),
                ""
            )
        )
    }

    override fun onTaskComplete(token: Task<String>) {
        // Only success updates the title, and failed tasks are ignored.
        token.addOnSuccessListener {
            binding.titleText.text = token.result
        }
    }

    override fun setChecked(checked: Boolean) {
        // Setting isChecked in code does not fire the click listener set in setupListeners.
        binding.checkBox.isChecked = checked
    }

}
