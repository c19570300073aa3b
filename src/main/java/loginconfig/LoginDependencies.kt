package loginconfig

import app.di.EmailVerifier
import app.repository.AccountService
import org.joda.time.format.DateTimeFormatter

/**
 * What the application hands the login feature: the account to update, the e-mail check, the
 * input rules and the date format of the birthday field.
 */
interface LoginDependencies {
    val userProvider: AccountService
    val cydaVexRepository: EmailVerifier
    val validationRules: ValidationRules
    val dateFormatter: DateTimeFormatter
}
