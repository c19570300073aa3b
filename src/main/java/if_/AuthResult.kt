package if_

/** What a sign-up form or a social sign-in hands the presenter: the user properties collected. */
typealias AuthResult = app.location2.TypeRegistry
