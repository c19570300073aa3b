package json

import android.content.Context
import android.os.Handler
import android.os.Looper
import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * Keeps one value as JSON in its own SharedPreferences file. get() returns the default while
 * nothing is stored; observe() emits the current value and then every set() or remove(), those on
 * the main thread, where its observers hand them to LiveData.
 */
internal class JsonStorage<T : Any>(
    context: Context,
    name: String,
    private val clazz: Class<T>,
    private val default: T,
    private val mapper: JsonMapper
) {
    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    private val subject = BehaviorSubject.create(get())
    private val mainThread = Handler(Looper.getMainLooper())

    fun get(): T {
        val json = prefs.getString(KEY, null) ?: return default
        return clazz.cast(mapper.fromJson(json, clazz)) ?: default
    }

    fun set(value: T) {
        prefs.edit().putString(KEY, mapper.toJson(value)).apply()
        emit(value)
    }

    fun remove() {
        prefs.edit().remove(KEY).apply()
        emit(default)
    }

    private fun emit(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) subject.onNext(value)
        else mainThread.post { subject.onNext(value) }
    }

    fun observe(): Observable<T> = subject.asObservable()

    private companion object {
        const val KEY = "value"
    }
}
