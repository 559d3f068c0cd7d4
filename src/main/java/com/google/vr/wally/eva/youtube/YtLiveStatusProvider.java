/*
 * Holds the YouTube live state that other components subscribe to, along with a JSON factory that
 * YtLiveService uses to parse health responses.
 */
package com.google.vr.wally.eva.youtube;

import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.json.JsonFactory;
import com.google.api.services.youtube.model.LiveStreamHealthStatus;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.ReplaySubject;

/**
 * Provides the Youtube live status to interested components.
 */
public class YtLiveStatusProvider {
  public final JsonFactory jsonFactory = new AndroidJsonFactory();
  /**
   * Starts at UNKNOWN, and each new subscriber first receives the latest published status.
   */
  public BehaviorSubject<YtBroadcastLifeCycleStatus> lifeCycleStatusChangedSubject =
      BehaviorSubject.createDefault(YtBroadcastLifeCycleStatus.UNKNOWN);
  /**
   * Replays every stream health status ever pushed to each new subscriber.
   */
  public ReplaySubject<LiveStreamHealthStatus> liveStreamHealthStatusSubject =
      ReplaySubject.create();

  /**
   * Constants are upper-case forms of the status strings, so valueOf can map them after
   * toUpperCase.
   */
  public enum YtBroadcastLifeCycleStatus {
    UNKNOWN,
    ABANDONED,
    COMPLETE,
    CREATED,
    LIVE,
    LIVESTARTING,
    READY,
    RECLAIMED,
    REVOKED,
    TESTSTARTING,
    TESTING;
  }

  public final void publishLifeCycleStatus(YtBroadcastLifeCycleStatus lifeCycleStatus) {
    lifeCycleStatusChangedSubject.onNext(lifeCycleStatus);
  }
}
