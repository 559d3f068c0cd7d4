package com.google.android.exoplayer2.upstream;

/** Stand-in for ExoPlayer's BaseDataSource: a DataSource that knows whether it reads a network. */
public abstract class BaseDataSource implements DataSource {
  /**
   * This holds only the flag, while ExoPlayer's base class also keeps and notifies transfer
   * listeners.
   */
  protected final boolean isNetwork;

  protected BaseDataSource(boolean isNetwork) {
    this.isNetwork = isNetwork;
  }
}
