/*
 * Builds pickup time choices for a chosen store: selectStore records the store and starts a
 * coroutine that fetches its schedule. It then publishes the schedule, the open dates, and today's
 * quarter-hour slots paired with the basket's wanted time through read-only LiveData. The first
 * slot is now plus the larger of the basket lead time or thirty minutes, or thirty minutes after
 * opening if the store has not yet opened, rounded up to a quarter hour. Slots then step to
 * closing. selectedStore is set before the schedule loads, so slot building can use the
 * store-adjusted current time.
 */
package com.seltatix.apps.stock.views.order.timing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bc.AppSession
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import ze.Event
import of.ScheduleSource
import qh.ScheduleRepository
import vc.BasketTimeUtils
import dc.DateUtils
import vc.ScheduleUtils
import vc.StringUtils
import java.time.LocalDate
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TimeSelectionViewModel(
  private val scheduleRepository: ScheduleRepository
) : ViewModel() {

  private var selectedStore: Store? = null

  private val isLoading = MutableLiveData(false)
  private val errorData = MutableLiveData<Event<Throwable>>()
  private val scheduleData = MutableLiveData<StoreSchedule>()
  private val scheduleLive: LiveData<StoreSchedule> = scheduleData
  private val availableDates = MutableLiveData<List<LocalDate>>()
  private val availableDatesLive: LiveData<List<LocalDate>> = availableDates
  private val timesAndDate = MutableLiveData<Pair<List<Date>, Date?>>()
  private val timesAndDateLive: LiveData<Pair<List<Date>, Date?>> = timesAndDate

  /**
   * Converts the basket's lead estimate from minutes to milliseconds, so 20 minutes gives
   * 1,200,000; no basket or a non-positive estimate yields 0.
   */
  private fun leadTimeMillis(): Int {
    return AppSession.current().basket?.let { basket ->
      val minutes = basket.leadEstimateTimeInMins
      return if (minutes > 0) (minutes * 60_000).toInt() else 0
    } ?: 0
  }

  /**
   * Returns null when there is no basket or its timeWanted is blank; otherwise it returns the time
   * parsed by BasketTimeUtils.
   */
  private fun getBasketTimeWanted(): Date? {
    return AppSession.current().basket?.let { basket ->
      return if (StringUtils.isBlank(basket.timeWanted)) null else BasketTimeUtils.getTimeWanted(basket)
    }
  }

  private fun getTimeSlots(schedule: StoreSchedule, date: LocalDate): List<Date> {
    val result = mutableListOf<Date>()
    // A date missing from the schedule map yields an empty slot list.
    val scheduleForDate = ScheduleUtils.getTimesByDate(schedule)[date] ?: return result

    val startTime = scheduleForDate.startTime
    val endTime = scheduleForDate.endTime

    // Current time as adjusted by DateUtils for the selected store, or plain device time when no
    // store is set.
    val storeDate = selectedStore?.let { DateUtils.getStoreDate(Date(), it) } ?: Date()
    val minLeadTimeMillis = leadTimeMillis()
    val minPrepTimeMillis = 30 * 60 * 1000

    // Earliest slot once open: a 45-minute lead at 12:10 gives 12:55, while a 10-minute lead still
    // gets the 30-minute floor, 12:40.
    val leadTime = Date(
      storeDate.time + maxOf(minLeadTimeMillis, minPrepTimeMillis).toLong()
    )

    // Before opening, lead time is ignored and the first slot is opening plus 30 minutes, so a
    // 9:00 opening gives 9:30.
    val firstPossibleTime = if (storeDate.before(startTime)) {
      Date(startTime.time + minPrepTimeMillis)
    } else {
      leadTime
    }

    var time = roundUpToQuarterHour(firstPossibleTime)
    val quarterHourMillis = 15 * 60 * 1000

    // The comparison includes endTime, so a slot exactly at closing is offered; a first time
    // already past closing leaves the list empty.
    while (time.before(endTime) || time == endTime) {
      result.add(time)
      time = Date(time.time + quarterHourMillis)
    }

    return result
  }

  fun getErrors(): LiveData<Event<Throwable>> = errorData
  fun getSchedule() = scheduleLive

  fun getAvailableDatesLive() = availableDatesLive
  fun getTimesAndDate() = timesAndDateLive

  fun isLoading(): LiveData<Boolean> = isLoading

  fun selectStore(store: Store) {
    selectedStore = store
    loadSchedule(store)
  }

  private fun loadSchedule(store: Store) {
    viewModelScope.launch(Dispatchers.Main) {
      isLoading.value = true
      try {
        // A null schedule leaves every LiveData unchanged, though loading is still cleared in
        // finally.
        val schedule = scheduleRepository.fetchSchedule(store, ScheduleSource.ORIGINAL)
        if (schedule != null) {
          scheduleData.value = schedule
          availableDates.value = getAvailableDates(schedule)
          val today = LocalDate.now()
          // Slots are built for today's date; the second element is the basket's chosen time and
          // may be null.
          timesAndDate.value = Pair(getTimeSlots(schedule, today), getBasketTimeWanted())
        }
      } catch (error: Throwable) {
        // Any failure, including one from building dates or slots, is wrapped in an Event for
        // observers.
        errorData.value = Event(error)
      } finally {
        isLoading.value = false
      }
    }
  }

  private fun getAvailableDates(schedule: StoreSchedule) = ScheduleUtils.getAvailableDates(schedule)

  private fun roundUpToQuarterHour(inputTime: Date): Date {
    val calendar = Calendar.getInstance().apply {
      time = inputTime
      set(Calendar.SECOND, 0)
      set(Calendar.MILLISECOND, 0)
      // Seconds are dropped before rounding, so 12:07:45 becomes 12:15:00, 12:15:30 stays
      // 12:15:00, and 12:52 rolls over to 13:00.
      val minute = get(Calendar.MINUTE)
      val remainder = minute % 15
      if (remainder > 0) {
        add(Calendar.MINUTE, (15 - remainder))
      }
    }
    return calendar.time
  }
}
