/*
 * Unchecked exception with no message or cause; callers recognize it only by its type.
 */
package com.seltatix.drabelio.core.api.multiplatform.exceptions

class ChainedException : RuntimeException()
