/*
 * Runs YtLiveManager's YouTube tasks one after another, each checked through its listener. The
 * first test gets or creates a stream and checks that a second manager with the same credential
 * gets the same stream id. It then creates a broadcast, binds it to the stream, marks the stream
 * as receiving data, and moves the broadcast to live and then to complete, checking the life cycle
 * after each move. The second test runs update and delete tasks for a broadcast id that does not
 * exist and expects one failure with a cause per task. Task types are compared through the
 * constants imported above.
 */
package com.google.vr.wally.eva.youtube;

import static android.support.constraint.solver.SolverVariable$Type.BIND_STREAM_AND_BROADCAST;
import static android.support.constraint.solver.SolverVariable$Type.CREATE_BROADCAST;
import static android.support.constraint.solver.SolverVariable$Type.CREATE_STREAM;
import static android.support.constraint.solver.SolverVariable$Type.DELETE_BROADCAST;
import static android.support.constraint.solver.SolverVariable$Type.TRANSITION_TO_COMPLETE;
import static android.support.constraint.solver.SolverVariable$Type.TRANSITION_TO_LIVE;
import static android.support.constraint.solver.SolverVariable$Type.UPDATE_BROADCAST;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.services.youtube.YouTube;
import com.google.vr.wally.EvaInternal;
import com.google.vr.wally.EvaInternal$YtLivePrivacy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The go-live chain of YtLiveManager's tasks, against the YouTube stand-in: the stream is created
 * once and reused, a broadcast is created, bound, goes live once the camera sends video, and
 * completes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YtLiveManagerTest {
  /**
   * Added to AccountManager and selected on the credential in each test, so requests go out as
   * this account.
   */
  private static final String ACCOUNT = "live-tester@gmail.com";

  /** Keeps each task's result; a failure fails the test when it is awaited. */
  private static final class Results implements YtLiveManager$YtLiveTaskListener {
    /**
     * A ConcurrentHashMap because callbacks can arrive on another thread than await's;
     * String.valueOf stores a null result as "null", since this map rejects null values.
     */
    final Map<Integer, String> completed = new ConcurrentHashMap<>();
    /**
     * volatile so await's loop sees a failure set on another thread. A later failure replaces an
     * earlier one.
     */
    volatile Throwable failure;

    @Override
    public void onTaskCompleted(int taskType, String result) {
      completed.put(taskType, String.valueOf(result));
    }

    @Override
    public void onTaskFailure(int taskType, Throwable exception) {
      failure = new AssertionError("task " + taskType + " failed", exception);
    }

    /**
     * Polls up to 1000 times about 10 ms apart, idling the main looper so callbacks posted there
     * can run, and stops early on a result or a failure. A failure is rethrown; otherwise the task
     * must have completed.
     */
    String await(int taskType) throws InterruptedException {
      for (int i = 0; i < 1000 && failure == null && !completed.containsKey(taskType); i++) {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
      }
      if (failure != null) {
        throw new AssertionError(failure);
      }
      assertTrue("task " + taskType + " did not finish", completed.containsKey(taskType));
      return completed.get(taskType);
    }
  }

  @Test
  public void broadcastGoesLiveAndCompletes() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    shadowOf(AccountManager.get(context)).addAccount(new Account(ACCOUNT, "com.google"));
    GoogleAccountCredential credential =
        GoogleAccountCredential.usingOAuth2(context, Arrays.asList(YtLiveManager.SCOPES));
    credential.setSelectedAccount(new Account(ACCOUNT, "com.google"));
    Results results = new Results();
    YtLiveManager manager = new YtLiveManager(context, results, credential);

    manager.startGetOrCreateStreamTask("1080p", "30fps");
    String streamId = results.await(CREATE_STREAM);
    // Once the stream task completes, the manager holds the RTMP endpoint and the stream key.
    assertTrue(manager.rtmpEndpoint.startsWith("rtmp://"));
    assertNotNull(manager.streamNameKey);
    Results again = new Results();
    // A second manager with the same credential must return the same id, so the stream is reused
    // rather than created again.
    new YtLiveManager(context, again, credential).startGetOrCreateStreamTask("1080p", "30fps");
    assertEquals(streamId, again.await(CREATE_STREAM));

    new YtLiveManager$CreateBroadcastTask(manager, results, "Morning hike", "",
        EvaInternal$YtLivePrivacy.UNLISTED, new byte[20]).execute();
    String broadcastId = results.await(CREATE_BROADCAST);
    // Creating the broadcast also sets the manager's title and privacy.
    assertEquals("Morning hike", manager.broadcastTitle);
    assertEquals(EvaInternal$YtLivePrivacy.UNLISTED, manager.broadcastPrivacy);
    new YtLiveManager$BindBroadcastAndStreamTask(manager, results, broadcastId, streamId)
        .execute();
    // Binding reports the broadcast id as its result.
    assertEquals(broadcastId, results.await(BIND_STREAM_AND_BROADCAST));

    // Marks the stream key as receiving data before the move to live is requested.
    YouTube.setStreamReceivingData(manager.streamNameKey, true);
    YtLiveManager$TransitionBroadcastToLiveTask toLive =
        YtLiveManager.startTransitionBroadcastToLiveTask(context, results,
            EvaInternal.YtLiveSetupResponse.newBuilder().setAccountName(ACCOUNT)
                .setBroadcastId(broadcastId).setStreamId(streamId).build());
    assertEquals(broadcastId, results.await(TRANSITION_TO_LIVE));
    // The move to live records a start time above zero, and YouTube then reports the broadcast as
    // live.
    assertTrue(toLive.actualStartTime > 0);
    assertEquals("live", YtLiveManager.getBroadcastLifeCycleStatus(manager.youtube, broadcastId));

    // This static variant takes the account name instead of the manager.
    YtLiveManager.startTransitionBroadcastToCompleteTask(context, ACCOUNT, results, broadcastId);
    assertEquals(broadcastId, results.await(TRANSITION_TO_COMPLETE));
    assertEquals("complete",
        YtLiveManager.getBroadcastLifeCycleStatus(manager.youtube, broadcastId));
  }

  @Test
  public void aFailedRequestIsReportedOnceWithItsCause() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    shadowOf(AccountManager.get(context)).addAccount(new Account(ACCOUNT, "com.google"));
    GoogleAccountCredential credential =
        GoogleAccountCredential.usingOAuth2(context, Arrays.asList(YtLiveManager.SCOPES));
    credential.setSelectedAccount(new Account(ACCOUNT, "com.google"));
    List<String> reports = Collections.synchronizedList(new ArrayList<>());
    YtLiveManager$YtLiveTaskListener listener = new YtLiveManager$YtLiveTaskListener() {
      @Override
      public void onTaskCompleted(int taskType, String result) {
        reports.add("completed " + taskType);
      }

      @Override
      public void onTaskFailure(int taskType, Throwable exception) {
        reports.add("failed " + taskType + (exception == null ? " without a cause" : ""));
      }
    };
    YtLiveManager manager = new YtLiveManager(context, listener, credential);

    // The stand-in answers 404 for a broadcast it doesn't hold.
    finish(new YtLiveManager$UpdateBroadcastTask(manager, listener, "no-such-broadcast", "Evening",
        "", EvaInternal$YtLivePrivacy.UNLISTED, new byte[20]));
    finish(new YtLiveManager$DeleteBroadcastTask(manager, listener, "no-such-broadcast"));
    // Comparing the whole list means exactly one report per task, in order, each with a cause, and
    // no completions.
    assertEquals(Arrays.asList("failed " + UPDATE_BROADCAST, "failed " + DELETE_BROADCAST),
        reports);
  }

  /**
   * Runs the task and polls up to 1000 times about 10 ms apart, idling the main looper, until it
   * is FINISHED. Its result is not read; the listener's reports are checked instead.
   */
  private static void finish(AsyncTask<Void, Void, ?> task) throws InterruptedException {
    task.execute();
    for (int i = 0; i < 1000 && task.getStatus() != AsyncTask.Status.FINISHED; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertEquals(AsyncTask.Status.FINISHED, task.getStatus());
  }
}
