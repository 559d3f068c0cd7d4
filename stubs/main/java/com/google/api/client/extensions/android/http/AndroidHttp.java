package com.google.api.client.extensions.android.http;

import com.google.api.client.http.HttpTransport;

/**
 * Stand-in for the Google HTTP client's AndroidHttp: gives the transport for API clients.
 */
public class AndroidHttp {
  public static HttpTransport newCompatibleTransport() {
    return new HttpTransport();
  }
}
