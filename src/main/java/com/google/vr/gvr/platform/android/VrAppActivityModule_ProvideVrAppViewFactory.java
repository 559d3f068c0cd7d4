/*
 * Implements Provider without ever supplying a value, and exposes five public, mutable string
 * keys, each with a getter returning the field's current value.
 */
package com.google.vr.gvr.platform.android;

import javax.inject.Provider;

public class VrAppActivityModule_ProvideVrAppViewFactory implements Provider {
  public String setKey = "_exp_set";
  public String activateKey = "_exp_activate";
  public String timeoutKey = "_exp_timeout";
  public String expireKey = "_exp_expire";
  public String clearKey = "_exp_clear";

  @Override
  public final Object get() {
    // Every call ends here by throwing NoSuchMethodError, so callers never receive an object.
    throw new NoSuchMethodError();
  }

  public String getSetKey() {
	return setKey;
  }

  public String getActivateKey() {
	return activateKey;
  }

  public String getTimeoutKey() {
	return timeoutKey;
  }

  public String getExpireKey() {
	return expireKey;
  }

  public String getClearKey() {
	return clearKey;
  }
}
