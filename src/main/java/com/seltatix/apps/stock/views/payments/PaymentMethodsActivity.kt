/*
 * Lists the saved payment methods with pull-to-refresh and a button for adding a credit card.
 * onCreate inflates the layout, builds the adapter, requests a refresh, and then observes the view
 * model's methods and loading state. Each methods update replaces the adapter data and switches
 * between the empty state and the list. The loading flag drives the swipe-refresh spinner.
 * Selecting a row passes the method to the view model, and a successful add-card result triggers
 * another refresh.
 */
package com.seltatix.apps.stock.views.payments

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.ui.binding2.RefreshableListBinding
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.drabelio.feature.paymentmethods.add.creditcard.AddCreditCardActivity
import app.payment3.PaymentRepositoryDelegate
import app.date.PaymentMethod
import app.res.ColorIds
import app.resources2.StringIds

class PaymentMethodsActivity : HiltPaymentMethodsActivity() {
    private lateinit var binding: RefreshableListBinding

    lateinit var adapter : PaymentMethodsAdapter

    private val viewModel: PaymentRepositoryDelegate by viewModels()

    /**
     * Registered as a property initializer so that registration happens before the activity
     * starts, as the result API requires. Any result other than RESULT_OK, such as a cancel,
     * leaves the list unchanged.
     */
    private var addCardLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.refreshMethods()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RefreshableListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        title = getString(StringIds.paymentMethodsTitle)

        // setupViews assigns the lateinit adapter that updateList depends on, so it has to run
        // before the observers are attached.
        setupViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        // The refresh is requested before observing. LiveData observers tied to this activity
        // receive values only once it is started.
        viewModel.refreshMethods()

        viewModel.methods.observe(this, Observer(this::updateList))
        viewModel.loading.observe(this, Observer(this::handleLoadingChanged))
    }

    //region helpers
    private fun updateList(list: List<PaymentMethod>) {
        submitList(list)

        // Exactly one of the empty state and the list container is visible at any time.
        binding.emptyState.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        binding.container.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun handleLoadingChanged(loading: Boolean) {
        if (loading) {
            showLoading()
        } else {
            hideLoading()
        }
    }
    //endregion

    //region setup
    private fun setupViews() {
        adapter = PaymentMethodsAdapter(object : PaymentMethodsAdapter.PaymentItemListener {
            override fun onItemSelected(item: PaymentMethod) {
                viewModel.selectMethod(item)
            }
        })

        binding.recyclerView.adapter = adapter

        binding.swipeRefresh.apply {
            setColorSchemeColors(
                ContextCompat.getColor(
                    DrabeLioApplication.instance, ColorIds.refreshIndicator
                )
            )
            // A pull only asks the view model to reload. The spinner stops through hideLoading
            // when loading turns false, not in this handler.
            setOnRefreshListener(this@PaymentMethodsActivity::refreshPayments)
        }

        // The method reference fits View.OnClickListener because openAddCard takes the clicked
        // View.
        binding.button.setOnClickListener(this::openAddCard)
    }
    //endregion

    //region interactions
    private fun refreshPayments() {
        viewModel.refreshMethods()
    }

    private fun openAddCard(view: View) {
        val intent = AddCreditCardActivity.createIntent(this)
        addCardLauncher.launch(intent)
    }
    //endregion

    private fun submitList(paymentMethods: List<PaymentMethod>) {
        adapter.updateData(paymentMethods)
    }

    /**
     * The swipe-refresh spinner also serves as the loading indicator for the base class's
     * showLoading and hideLoading hooks.
     */
    override fun showLoading() {
        binding.swipeRefresh.isRefreshing = true
    }

    override fun hideLoading() {
        binding.swipeRefresh.isRefreshing = false
    }
}
