/*
 * Untyped optional value with a Some case that holds any element and a singleton None.
 */
package app.option

sealed class Option {
    abstract val value: Any?

    abstract fun isDefined(): Boolean

    data class Some(val element: Any?) : Option() {
        override val value: Any?
            get() = element

        /**
         * A Some that wraps null still reports not defined, the same as None.
         */
        override fun isDefined(): Boolean = element != null
    }

    object None : Option() {
        override val value: Nothing? = null

        override fun isDefined(): Boolean = false
    }
}
