package com.google.api.services.youtube;

import java.io.IOException;

/**
 * Stand-in for the YouTube Data API client's request base: execute() asks the client's
 * credential for a token (so it fails while the account is not signed in), then answers from the
 * account's in-memory channel (see YouTube), one request at a time.
 */
public abstract class YouTubeRequest<T> {
  private final YouTube client;

  YouTubeRequest(YouTube client) {
    this.client = client;
  }

  public T execute() throws IOException {
    client.credential.getToken();
    synchronized (YouTube.CHANNELS) {
      return run(YouTube.channel(client.credential.getSelectedAccountName()));
    }
  }

  abstract T run(YouTube.Channel channel) throws IOException;
}
