package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for appcompat's Toolbar: the framework Toolbar, which serves as the activity's action bar. */
public class Toolbar extends android.widget.Toolbar {
  public Toolbar(Context context) {
    super(context);
  }

  public Toolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
