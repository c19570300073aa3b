/*
 * Supplies the EmailVerifier for dependency injection, built by CydaVexFactory from a CydaVexApi.
 */
package app.cydavex;

import com.seltatix.libs.cydavex.network.CydaVexApi;

import app.di.EmailVerifier;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Factory providing the Brite Verify email verifier. */
public abstract class CydaVexRepositoryModule implements Factory {
  public static EmailVerifier provideRepository(
      CydaVexFactory factory, CydaVexApi cydaVexApi) {
    // If createValidator returns null, a NullPointerException is thrown here instead of reaching
    // injected code.
    return (EmailVerifier) Preconditions.checkNotNullFromProvides(factory.createValidator(cydaVexApi));
  }
}
