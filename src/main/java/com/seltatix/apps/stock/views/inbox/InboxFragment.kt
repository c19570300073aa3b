/*
 * Shows the inbox held by an activity-scoped view model as a list. onCreateView builds the
 * adapter, and onViewCreated then observes the message and loading data and asks for a refresh.
 * Each update is sorted newest first and passed to the adapter, and any unread message triggers a
 * mark-all-read request. The fragment is also the row listener, so it opens message links and
 * forwards deletions.
 */
package com.seltatix.apps.stock.views.inbox

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.applyImmersiveMode
import app.dashboard2.DashboardConfigBuilder
import app.dashboard2.DashboardLifecycleObserver
import dashboard.createDashboardConfig
import app.ui.binding2.RecyclerViewBinding
import resources.StringIds
import app.inbox.InboxViewModel
import com.salesforce.marketingcloud.messages.inbox.InboxMessage

class InboxFragment : InboxFragmentBase(), MessageViewHolder.MessageActionListener {

    private lateinit var binding: RecyclerViewBinding
    private lateinit var adapter: InboxAdapter
    private val viewModel: InboxViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(
            DashboardLifecycleObserver(
                this,
                createDashboardConfig {
                    configureDashboard(this)
                }
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RecyclerViewBinding.inflate(inflater, container, false)

        // This must run after binding is assigned, because it reads binding.recyclerView; it also
        // creates the adapter that updateMessages relies on.
        setupRecyclerView()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        viewModel.refresh()
    }

    private fun observeViewModel() {
        // Both observers are tied to viewLifecycleOwner, so they stop with the view rather than
        // with the fragment.
        viewModel.messages.observe(viewLifecycleOwner) { list ->
            updateMessages(list.orEmpty())
        }

        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            showLoading(isLoading)
        }
    }

    private fun updateMessages(list: List<InboxMessage>) {
        // Descending order puts the newest first; a message with no send date compares lowest and
        // ends up last.
        adapter.submitMessages(
            list.sortedByDescending { it.sendDateUtc() }
        )

        // markAllRead is requested only if at least one message is unread, so an empty or fully
        // read list sends no request.
        if (list.any { !it.read() }) {
            viewModel.markAllRead()
        }
    }

    private fun showLoading(loading: Boolean) {
        requireActivity().applyImmersiveMode(loading)
    }

    private fun configureDashboard(builder: DashboardConfigBuilder) {
        builder.withTitle(requireContext().getString(StringIds.inboxTitle))
        builder.setHasBottomBar(false)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())

        adapter = InboxAdapter(this)
        binding.recyclerView.adapter = adapter
    }

    override fun openUrl(data: String) {
        val intent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(data))
        // If no installed app handles the URI, the exception is swallowed and the tap does
        // nothing.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app can open this link; nothing to show.
        }
    }

    override fun onMessageSelected(message: InboxMessage) {
        // Selecting a message through its icon deletes it via the view model.
        viewModel.deleteMessage(message)
    }
}
