package com.google.android.libraries.performance.primes.transmitter;

/** Stand-in for the performance-monitoring library's AccountProvider: the account metrics are sent under. */
public interface AccountProvider {
  /** The provider that gives no account. */
  AccountProvider NOOP_PROVIDER = AccountProvider$$Lambda$0.$instance;

  String getAccountName();
}
