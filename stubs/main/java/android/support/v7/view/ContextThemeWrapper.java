package android.support.v7.view;

import android.content.Context;
import android.content.res.Resources;

/** Stand-in for appcompat's ContextThemeWrapper: a context that answers with a given theme. */
public class ContextThemeWrapper extends android.view.ContextThemeWrapper {
  public ContextThemeWrapper(Context base, Resources.Theme theme) {
    super(base, theme);
  }
}
