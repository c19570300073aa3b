package ye

/** The app's field validators (isValidEmail ...). */
typealias ValidationUtils = app.ui.util.Validators
