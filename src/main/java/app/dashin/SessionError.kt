/*
 * Wraps a session string as a UserPropertyValue and adds no behavior.
 */
package app.dashin

import app.userproperties.UserPropertyValue

class SessionError(session: String) : UserPropertyValue(session)
