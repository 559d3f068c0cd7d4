package com.google.firebase.iid;

import java.util.UUID;

/**
 * Stand-in for Firebase's FirebaseInstanceId. There is no messaging server: the token is made in
 * this process, once, and stays the same for the process's life.
 */
public final class FirebaseInstanceId {
  private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
  private String token;

  private FirebaseInstanceId() {}

  public static FirebaseInstanceId getInstance() {
    return INSTANCE;
  }

  public synchronized String getToken() {
    if (token == null) {
      token = UUID.randomUUID().toString().replace("-", "");
    }
    return token;
  }
}
