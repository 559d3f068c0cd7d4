package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Stand-in for appcompat's AlertDialog: the framework's alert dialog, built by a matching Builder. */
public class AlertDialog extends android.app.AlertDialog {
  protected AlertDialog(Context context, int themeResId) {
    super(context, themeResId);
  }

  /** Collects the dialog's settings and applies them to a new dialog in create(). */
  public static class Builder {
    private final Context context;
    private final int themeResId;
    private final List<Consumer<AlertDialog>> settings = new ArrayList<>();

    public Builder(Context context) {
      this(context, 0);
    }

    public Builder(Context context, int themeResId) {
      this.context = context;
      this.themeResId = themeResId;
    }

    /**
     * Returns the context as given, unlike appcompat, which returns it wrapped in the dialog's
     * theme, so views inflated from it here don't get the dialog theme.
     */
    public Context getContext() {
      return context;
    }

    public Builder setTitle(CharSequence title) {
      settings.add(d -> d.setTitle(title));
      return this;
    }

    public Builder setTitle(int titleId) {
      return setTitle(context.getText(titleId));
    }

    public Builder setMessage(CharSequence message) {
      settings.add(d -> d.setMessage(message));
      return this;
    }

    public Builder setMessage(int messageId) {
      return setMessage(context.getText(messageId));
    }

    public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
      settings.add(d -> d.setButton(BUTTON_POSITIVE, text, listener));
      return this;
    }

    public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
      return setPositiveButton(context.getText(textId), listener);
    }

    public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
      settings.add(d -> d.setButton(BUTTON_NEGATIVE, text, listener));
      return this;
    }

    public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
      return setNegativeButton(context.getText(textId), listener);
    }

    public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
      settings.add(d -> d.setButton(BUTTON_NEUTRAL, text, listener));
      return this;
    }

    public Builder setCancelable(boolean cancelable) {
      settings.add(d -> d.setCancelable(cancelable));
      return this;
    }

    public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
      settings.add(d -> d.setOnCancelListener(listener));
      return this;
    }

    public AlertDialog create() {
      AlertDialog dialog = new AlertDialog(context, themeResId);
      for (Consumer<AlertDialog> setting : settings) {
        setting.accept(dialog);
      }
      return dialog;
    }

    public AlertDialog show() {
      AlertDialog dialog = create();
      dialog.show();
      return dialog;
    }
  }
}
