package android.support.v7.app;

/** Stand-in for appcompat's ActionBar: forwards to the framework action bar of the activity. */
public class ActionBar {
  private final android.app.ActionBar bar;

  ActionBar(android.app.ActionBar bar) {
    this.bar = bar;
  }

  public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
    bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
  }

  public void setDisplayShowTitleEnabled(boolean showTitle) {
    bar.setDisplayShowTitleEnabled(showTitle);
  }

  public void setHomeButtonEnabled(boolean enabled) {
    bar.setHomeButtonEnabled(enabled);
  }

  public void setHomeAsUpIndicator(int resId) {
    bar.setHomeAsUpIndicator(resId);
  }

  public void setTitle(CharSequence title) {
    bar.setTitle(title);
  }

  public void setTitle(int resId) {
    bar.setTitle(resId);
  }
}
