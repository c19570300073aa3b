/*
 * Each item creates its own view holder and binds its own view, and its view type comes from a
 * shared registry keyed by the item's runtime class. As a result, all instances of one class share
 * a single type id.
 */
package app.profile2

import android.view.View
import android.view.ViewGroup
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KClass

interface ProfileItem {
    val type: Int
        get() = ItemTypeRegistry.typeIdOf(this::class)

    fun createViewHolder(parent: ViewGroup): ProfileViewHolder
    fun bindView(view: View)

    // Hands out a stable view type id per item class
    companion object ItemTypeRegistry {
        private val typeIds = LinkedHashMap<KClass<*>, Int>()
        private val nextTypeId = AtomicInteger(0)

        // Ids start at 1 in first-request order, so the first class asked about gets 1 and the
        // next new class gets 2.
        fun typeIdOf(kclass: KClass<*>): Int {
            return typeIds.getOrPut(kclass) { nextTypeId.incrementAndGet() }
        }
    }
}
