/*
 * Lists seven identity verification steps. getEntries returns a Kotlin EnumEntries list, built
 * once from values(), in declaration order from ENTER_DETAILS to SUCCESS.
 */
package age.verification;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IdentityVerificationStep {
    ENTER_DETAILS,
    CONFIRM_DETAILS,
    IDENTITY_QUESTIONS,
    PROMPT_SSN4,
    VERIFICATION_FAILED,
    TOO_MANY_ATTEMPTS,
    SUCCESS;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<IdentityVerificationStep> getEntries() {
        return $ENTRIES;
    }
}
