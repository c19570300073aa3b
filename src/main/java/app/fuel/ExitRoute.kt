package app.fuel

/** The signed-in user left: the fuel screens close. */
object ExitRoute : PumpResult()
