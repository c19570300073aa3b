/*
 * Loads a store's schedule for the basket's delivery mode on a background coroutine and publishes
 * it through LiveData the fragment observes. Alongside the schedule it publishes the store's
 * working days and today's slots paired with the basket's wanted time. setStore starts the load
 * and saves the store, which buildTimeSlots reads to get the store-local current time. Loading
 * stays true while the load runs, and a thrown error is posted wrapped in ErrorResult.
 */
package checkout.timeslot

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ordering.BasketManager
import events.ErrorResult
import delivery.DeliveryModeType
import app.util.StoreScheduleRepository
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import com.seltatix.DrabeLioCoreSDK.Utils.StoreDateUtils
import com.seltatix.apps.stock.utils.getTimeWantedDate
import com.seltatix.apps.stock.utils.isNullOrEmptyOrNullString
import com.seltatix.apps.stock.utils.toDateList
import com.seltatix.apps.stock.utils.toDateMap
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TimeSlotViewModel(private val scheduleRepository: StoreScheduleRepository) : ViewModel() {
    private var store: Store? = null

    private val loadingMutable = MutableLiveData<Boolean>(false)
    val loadingLiveData: LiveData<Boolean>
        get() = loadingMutable

    private val errorMutable = MutableLiveData<ErrorResult<Throwable>>()
    val errorLiveData: LiveData<ErrorResult<Throwable>>
        get() = errorMutable

    private val scheduleMutable = MutableLiveData<StoreSchedule>()
    val scheduleLiveData: LiveData<StoreSchedule> = scheduleMutable

    private val workingDaysMutable = MutableLiveData<List<LocalDate>>()
    val workingDaysLiveData: LiveData<List<LocalDate>> = workingDaysMutable

    private val timesMutable = MutableLiveData<Pair<List<Date>, Date?>>()
    val timesLiveData: LiveData<Pair<List<Date>, Date?>> = timesMutable


    fun setStore(store: Store) {
        this.store = store

        loadSchedule(store)
    }

    /**
     * No basket or no delivery mode falls back to pickup.
     */
    private fun resolveDeliveryType(): DeliveryModeType {
        val basket = BasketManager.getInstance().currentBasket()
        return basket?.deliveryMode?.deliveryModeType
            ?: DeliveryModeType.PICKUP
    }

    /**
     * Converts the basket's lead estimate from minutes to milliseconds, so 20.0 becomes 1,200,000;
     * no basket or a non-positive value gives 0.
     */
    private fun resolveLeadTimeMillis(): Int {
        val basket = BasketManager.getInstance().currentBasket()
        val leadMins = basket?.leadEstimateTimeInMins ?: 0.0
        return if (leadMins > 0) (leadMins * 60_000).toInt() else 0
    }

    /**
     * Null when there is no basket or its wanted time is empty or a null string, and the fragment
     * then preselects nothing.
     */
    private fun resolveTimeWanted(): Date? {
        val basket = BasketManager.getInstance().currentBasket()
        return if (basket != null && !basket.timeWanted.isNullOrEmptyOrNullString()) {
            basket.getTimeWantedDate()
        } else null
    }

    // Slots start 30 minutes after opening, or after the larger of the lead time and
    // 30 minutes from now, and follow every 15 minutes up to closing.
    private fun buildTimeSlots(schedule: StoreSchedule, day: LocalDate): List<Date> {
        // A day missing from the schedule's date map yields no slots, which hides the fragment's
        // spinner.
        val daily = schedule.toDateMap()[day] ?: return mutableListOf()
        val timeSlots = mutableListOf<Date>()
        val start = daily.startTime
        val end = daily.endTime

        val currentStore = store
        val nowTime = if (currentStore != null) StoreDateUtils.toStoreTime(Date(), currentStore) else Date()
        // Example: with opening at 11:00 and now 09:00, slots start at 11:30. At 12:07 with a
        // 45-minute lead, 12:52 rounds up to 13:00, then 13:15 follows, and so on; closing time is
        // included when a slot lands on it exactly.
        val naturalTime =
            if (nowTime.before(start)) Date(start.time + 30 * 60_000)
            else Date(nowTime.time + kotlin.math.max(resolveLeadTimeMillis(), 30 * 60_000))

        var cursor = roundUpToQuarterHour(naturalTime)
        while (cursor.before(end) || cursor == end) {
            timeSlots.add(cursor)
            cursor = Date(cursor.time + 15 * 60_000)
        }
        return timeSlots
    }

    private fun getWorkingDays(schedule: StoreSchedule): List<LocalDate> {
        return schedule.toDateList()
    }

    /**
     * Drops seconds and milliseconds, then moves up to the next multiple of 15 minutes, so
     * 12:52:40 becomes 13:00; Calendar.add carries into the hour and day.
     */
    private fun roundUpToQuarterHour(date: Date): Date {
        val calendar = Calendar.getInstance().apply {
            time = date
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val remainder = calendar.get(Calendar.MINUTE) % 15
        if (remainder > 0) {
            calendar.add(Calendar.MINUTE, 15 - remainder)
        }

        return calendar.time
    }

    private fun loadSchedule(store: Store) {
        // Runs on the IO dispatcher, so every result is published with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            loadingMutable.postValue(true)
            try {
                // Today is the calendar date of the store-adjusted time, read in the device's
                // zone.
                val todayDate = StoreDateUtils.toStoreTime(Date(), store)
                    .toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
                val schedule =
                    scheduleRepository.getScheduleForType(store, resolveDeliveryType(), null)
                // A null schedule posts only the loading flags, leaving the fragment's options as
                // they were set up.
                if (schedule != null) {
                    scheduleMutable.postValue(schedule)
                    workingDaysMutable.postValue(getWorkingDays(schedule))
                    timesMutable.postValue(Pair(buildTimeSlots(schedule, todayDate), resolveTimeWanted()))
                }
            } catch (e: Throwable) {
                errorMutable.postValue(ErrorResult(e))
            } finally {
                loadingMutable.postValue(false)
            }
        }
    }
}
