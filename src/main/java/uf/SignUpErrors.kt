package uf

// Why a sign-up field failed, as the e-mail sign-up screen tells them apart.
typealias ErrorDescription = app.model.ValidationError
typealias MissingError = app.model.EmptyError
typealias InvalidError = app.model.InvalidValueError

/** The password is shorter than the password policy's minimum. */
object UnderageError : app.model.ValidationError()

/** The password is too easy to guess. */
object WeakError : app.model.ValidationError()

/** The password is one used before. */
object DuplicateError : app.model.ValidationError()
