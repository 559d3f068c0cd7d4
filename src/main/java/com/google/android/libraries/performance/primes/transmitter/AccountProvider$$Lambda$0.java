/*
 * Stateless AccountProvider whose one shared instance answers every account-name request with
 * null.
 */
package com.google.android.libraries.performance.primes.transmitter;

/** Account provider that provides no account name. */
final class AccountProvider$$Lambda$0 implements AccountProvider {
  /**
   * The private constructor keeps this the sole instance.
   */
  public static final AccountProvider $instance = new AccountProvider$$Lambda$0();

  private AccountProvider$$Lambda$0() {}

  @Override // com.google.android.libraries.performance.primes.transmitter.AccountProvider
  public final String getAccountName() {
    return null;
  }
}
