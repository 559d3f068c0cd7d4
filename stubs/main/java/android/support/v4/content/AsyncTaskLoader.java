package android.support.v4.content;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the support library's AsyncTaskLoader: loads on the AsyncTask pool and delivers the
 * result on the main thread.
 */
public abstract class AsyncTaskLoader<D> extends Loader<D> {
  private final Handler main = new Handler(Looper.getMainLooper());

  public AsyncTaskLoader(Context context) {
    super(context);
  }

  public abstract D loadInBackground();

  @Override
  protected void onForceLoad() {
    // Earlier loads are not cancelled, unlike the support library's loader, so every finished load
    // delivers its result.
    AsyncTask.THREAD_POOL_EXECUTOR.execute(
        () -> {
          D data = loadInBackground();
          main.post(() -> deliverResult(data));
        });
  }
}
