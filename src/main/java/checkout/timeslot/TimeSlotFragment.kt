/*
 * Offers a choice between an as-soon-as-possible option and a later time picked from a spinner,
 * and passes the choice to subclasses through setTimeWanted when confirm is pressed. onViewCreated
 * wires the listeners and the spinner adapter first, then observes TimeSlotViewModel, then gives
 * it the store, so the LiveData values arrive after the views are ready. The schedule can disable
 * the first option. The working days and the times each set a readiness flag 100 ms after they
 * arrive, and a spinner selection switches the radios to the later option only once both flags are
 * set.
 */
package checkout.timeslot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.viewModels
import app.attrs.ViewAnimUtils
import app.base.applyImmersiveMode
import app.convert.DateConverter
import app.resources2.R
import app.store2.currentLocalTime
import app.ui.binding2.OrderOptionsBinding
import app.ui.util.AlertDialogs
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import com.seltatix.apps.stock.utils.ActivityHelper
import com.seltatix.apps.stock.utils.isWithinSchedule
import java.time.LocalDate
import java.util.Date
import org.joda.time.DateTime

abstract class TimeSlotFragment : BaseTimeSlotFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: OrderOptionsBinding? = null
    private val viewModel: TimeSlotViewModel by viewModels()
    private var todayDate: LocalDate? = null
    /**
     * Both flags start false and are set only by delayed posts, so spinner selections fired while
     * the first lists load leave the radios alone.
     */
    private var timesReady = false
    private var calendarReady = false
    private lateinit var timeAdapter: TimeAdapter

    abstract val store: Store

    abstract fun setTimeWanted(basketTimeWanted: BasketTimeWanted?)

    val requireBinding: OrderOptionsBinding get() = requireNotNull(binding)

    private fun showErrorToast() {
        AlertDialogs.showMessage(null, getString(R.string.time_slots_error))
    }

    /**
     * Compares the store's current local time with the schedule; outside it, the first option and
     * its row are disabled and the later option is checked instead.
     */
    private fun updateAvailability(schedule: StoreSchedule) {
        val currentTime = DateConverter.toDate(store.currentLocalTime())
        val isAvailable = schedule.isWithinSchedule(currentTime)
        requireBinding.optionOneButton.isEnabled = isAvailable
        requireBinding.sectionOne.isEnabled = isAvailable
        if (!isAvailable) onLaterClicked()
    }

    private fun selectTodayDate(all: List<LocalDate>) {
        // Null when today is not among the working days; the readiness flag is set either way.
        todayDate = all.find { it == LocalDate.now() }
        view?.postDelayed({
            calendarReady = true
        }, 100)
    }

    private fun populateTimes(times: List<Date>, selected: Date?) {
        // With slots present but no basket time, the first slot becomes the selection.
        if (times.isNotEmpty() && selected == null)
            requireBinding.dropdown.setSelection(0)

        // Refills the same adapter, so the spinner keeps its adapter and listener; an empty list
        // hides the spinner and disables the later option.
        timeAdapter.clear()
        timeAdapter.addAll(times)
        timeAdapter.notifyDataSetChanged()

        ViewAnimUtils.animateVisibility(requireBinding.dropdown, times.isNotEmpty())
        requireBinding.optionTwoButton.isEnabled = times.isNotEmpty()
        requireBinding.sectionTwo.isEnabled = times.isNotEmpty()
        // The basket's time shows at once, selected under "Later": the restore below comes 100 ms late and
        // reaches the radios only through a spinner change, which a slot at the first position never makes.
        selected?.let { times.indexOf(it) }?.takeIf { it >= 0 }?.let { requireBinding.dropdown.setSelection(it); onLaterClicked() }

        // Restores the preselected time once the spinner holds the new items.
        view?.postDelayed({
            // Set before the restore, so the setSelection below can reach updateSelection when
            // calendarReady is already true.
            timesReady = true
            // The binding check skips the restore when the view was destroyed during the 100 ms
            // wait.
            if (selected != null && binding != null) {
                // Items are compared by Date equality, so only a slot at the exact same
                // millisecond as the basket time matches.
                for (i in 0 until requireBinding.dropdown.adapter.count) {
                    val date = requireBinding.dropdown.adapter.getItem(i)
                    if (date == selected) {
                        requireBinding.dropdown.setSelection(i)
                    }
                }
            }
        }, 100)
    }

    // Switches to the scheduled option once both the days and the times have been loaded.
    private fun updateSelection() {
        // A selection made before either delayed post has run leaves the radios as they are.
        if (timesReady && calendarReady) {
            requireBinding.optionOneButton.isChecked = false
            requireBinding.optionTwoButton.isChecked = true
        }
    }

    private val timeSpinnerListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
            // Any spinner selection, including one the code makes, counts as choosing a later time
            // once both lists are ready.
            updateSelection()
        }

        override fun onNothingSelected(parent: AdapterView<*>) = Unit
    }

    private fun prepareActivity() {
        ActivityHelper.adjustInputMode(requireActivity())
    }

    private fun observeViewModel() {
        // Each observer is bound to viewLifecycleOwner, so updates are delivered only while the
        // view exists.
        viewModel.scheduleLiveData.observe(viewLifecycleOwner) { schedule ->
            updateAvailability(schedule)
        }
        viewModel.workingDaysLiveData.observe(viewLifecycleOwner) { days ->
            selectTodayDate(days)
        }
        viewModel.timesLiveData.observe(viewLifecycleOwner) { times ->
            populateTimes(times.first, times.second)
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            requireActivity().applyImmersiveMode(isLoading)
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            if (error.getContentIfNotHandled() != null) {
                showErrorToast()
            }
        }
    }

    private fun setupInitialState() = Unit

    private fun setupTimeAdapter() {
        timeAdapter = TimeAdapter(requireContext(), R.layout.nn_simple_spinner_item, mutableListOf<Date>())
        timeAdapter.setDropDownViewResource(R.layout.nn_simple_spinner_item)
        requireBinding.dropdown.adapter = timeAdapter
    }

    private fun setupListeners() {
        prepareActivity()
        // Starts on the first option; the observers may move the check to the later option
        // afterwards.
        requireBinding.optionOneButton.isChecked = true
        requireBinding.optionTwoButton.isChecked = false

        requireBinding.sectionOne.setOnClickListener { onAsapClicked() }
        requireBinding.sectionTwo.setOnClickListener { onLaterClicked() }
        requireBinding.dropdown.onItemSelectedListener = timeSpinnerListener
        requireBinding.confirmButton.setOnClickListener { onConfirmClicked() }

        setupInitialState()
        // The adapter is created here, before observeViewModel runs in onViewCreated, so
        // timeAdapter is initialized when the times arrive.
        setupTimeAdapter()
    }

    /**
     * Each handler checks its own button and unchecks the other, doing nothing if its button is
     * already checked.
     */
    private fun onAsapClicked() {
        if (!requireBinding.optionOneButton.isChecked) {
            requireBinding.optionOneButton.isChecked = true
            requireBinding.optionTwoButton.isChecked = false
        }
    }

    private fun onLaterClicked() {
        if (!requireBinding.optionTwoButton.isChecked) {
            requireBinding.optionTwoButton.isChecked = true
            requireBinding.optionOneButton.isChecked = false
        }
    }

    private fun onConfirmClicked() {
        val asap = requireBinding.optionOneButton.isChecked
        var selectedDate: Date? = null
        // With the first option checked, setTimeWanted receives null; otherwise the spinner's item
        // is wrapped in a Joda DateTime, and an empty spinner also gives null.
        if (!asap) {
            selectedDate = requireBinding.dropdown.selectedItem as Date?
        }
        setTimeWanted(selectedDate?.let { BasketTimeWanted(DateTime(it)) })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OrderOptionsBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        observeViewModel()
        // Called last, so the schedule load starts only after the observers and the adapter exist.
        viewModel.setStore(store)
    }
}
