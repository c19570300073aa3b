package app.fuel

/** A fuel station in range was found and selected. */
object WashRoute : PumpResult()
