/*
 * Unchecked exception with no message or cause, identified only by its type.
 */
package com.seltatix.drabelio.core.api.multiplatform.exceptions

class UserNotLoggedInException: RuntimeException()
