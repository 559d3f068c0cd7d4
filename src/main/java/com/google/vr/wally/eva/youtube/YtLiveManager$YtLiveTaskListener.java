package com.google.vr.wally.eva.youtube;

/** Callback interface that clients of the manager need to implement. */
public interface YtLiveManager$YtLiveTaskListener {

  /**
   * result is an ID or a status string, and null when a task found or changed nothing.
   */
  void onTaskCompleted(int taskType, String result);

  /**
   * exception is null when the failure is reported from onPostExecute.
   */
  void onTaskFailure(int taskType, Throwable exception);
}
