/*
 * Button-grid screen under the toolbar. onCreate inflates the layout, sets it as the content view
 * and only then calls setupToolkit, so the binding is ready there.
 */
package com.seltatix.apps.stock.views.debugpanel

import android.os.Bundle
import app.ui.binding2.ButtonGridBinding
import app.attrs.ToolbarActivity

class DebugToolkitActivity : ToolbarActivity() {

    private lateinit var binding: ButtonGridBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ButtonGridBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolkit()
    }

    private fun setupToolkit() {

    }
}
