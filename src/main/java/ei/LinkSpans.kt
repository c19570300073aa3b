package ei

import components.ClickableSpanFactory

/** A clickable span running the given action. */
object LinkSpans {
    fun span(onClick: () -> Unit) = ClickableSpanFactory.create(onClick)
}
