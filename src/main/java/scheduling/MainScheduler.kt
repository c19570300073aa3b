package scheduling

import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers

/** The main-thread scheduler for RxJava results. */
object MainScheduler {
    @JvmStatic
    fun main(): Scheduler = AndroidSchedulers.mainThread()
}
