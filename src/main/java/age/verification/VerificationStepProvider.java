/*
 * Single-method contract whose getVerificationFlow returns an AgeVerificationErrorMessages value.
 */
package age.verification;

public interface VerificationStepProvider {
    AgeVerificationErrorMessages getVerificationFlow();
}
