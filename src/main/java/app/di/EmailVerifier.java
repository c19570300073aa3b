package app.di;

import kotlin.coroutines.Continuation;

/**
 * Simple interface for email verification operations.
 */
public interface EmailVerifier {
    /**
     * Compiled suspend form: returns the result directly or a suspension marker, then resumes
     * through the continuation.
     */
    Object verifyEmail(String email, Continuation continuation);
}
