package rf

/** The e-mail field (the sign-up presenter validates it as LabelUserProperty). */
typealias EmailProperty = app.userproperties.LabelUserProperty
