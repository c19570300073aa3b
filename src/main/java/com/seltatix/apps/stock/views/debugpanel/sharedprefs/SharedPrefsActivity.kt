/*
 * Shows a debug list of entries: onCreate inflates the recycler-list layout, then
 * setupRecyclerView sets the toolbar title, loads the entries from PrefsLoader once and hands that
 * list to a PrefsAdapter.
 */
package com.seltatix.apps.stock.views.debugpanel.sharedprefs

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.attrs.ToolbarActivity
import app.ui.binding2.RecyclerListBinding3
import app.prefs.PrefsAdapter
import app.prefs.PrefsLoader
import app.resources2.ResourceIds2

/**
 * Simple activity displaying the entries loaded by [PrefsLoader] in a list.
 */
class SharedPrefsActivity : ToolbarActivity() {

    private lateinit var binding: RecyclerListBinding3

    private val prefsRepository = PrefsLoader()

    private fun setupRecyclerView() {
        setTitleText(getString(ResourceIds2.sharedPrefsTitle))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        val prefsList = prefsRepository.loadEntries()
        val prefsAdapter = PrefsAdapter(prefsList, this)
        binding.recyclerView.adapter = prefsAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerListBinding3.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run after binding is assigned, because setupRecyclerView reads binding.recyclerView
        // and the lateinit property would throw if read before assignment.
        setupRecyclerView()
    }
}
