/*
 * Wraps a code string as a UserPropertyValue and adds no behavior.
 */
package app.dashin

import app.userproperties.UserPropertyValue

class CodeError(code: String) : UserPropertyValue(code)
