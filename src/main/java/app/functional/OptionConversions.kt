package app.functional

import app.option.Option

/** Some(this) for a value, None for null. */
fun Any?.toOption(): Option = if (this == null) Option.None else Option.Some(this)
