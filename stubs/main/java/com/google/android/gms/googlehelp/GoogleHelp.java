package com.google.android.gms.googlehelp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.feedback.BaseFeedbackProductSpecificData;
import com.google.android.gms.feedback.ErrorReport;
import com.google.android.gms.feedback.ThemeSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play services' GoogleHelp: what the help screen shows (help context, fallback page,
 * extra overflow menu items, theme) plus the feedback report, which stays in this process.
 */
public final class GoogleHelp implements Parcelable {
  public static final Parcelable.Creator<GoogleHelp> CREATOR = new Parcelable.Creator<GoogleHelp>() {
    @Override
    public GoogleHelp createFromParcel(Parcel p) {
      GoogleHelp help = new GoogleHelp(p.readString());
      help.zzbAG = p.readParcelable(Uri.class.getClassLoader());
      p.readList(help.menuIds, Integer.class.getClassLoader());
      p.readStringList(help.menuTitles);
      p.readTypedList(help.menuIntents, Intent.CREATOR);
      if (p.readInt() != 0) {
        help.mThemeSettings = new ThemeSettings();
        help.mThemeSettings.zzblV = p.readInt();
        help.mThemeSettings.zzblW = p.readInt();
      }
      return help;
    }

    @Override
    public GoogleHelp[] newArray(int size) {
      return new GoogleHelp[size];
    }
  };

  public final String helpContext;
  /** The page shown when the help screen can't be. */
  public Uri zzbAG;
  public BaseFeedbackProductSpecificData mFeedbackPsd;
  /** The feedback report. */
  public ErrorReport zzbAK;
  public ThemeSettings mThemeSettings;
  public final List<Integer> menuIds = new ArrayList<>();
  public final List<String> menuTitles = new ArrayList<>();
  public final List<Intent> menuIntents = new ArrayList<>();

  public GoogleHelp(String helpContext) {
    this.helpContext = helpContext;
  }

  public GoogleHelp addAdditionalOverflowMenuItem(int id, String title, Intent intent) {
    menuIds.add(id);
    menuTitles.add(title);
    menuIntents.add(intent);
    return this;
  }

  /** The activity's window as drawn now, or null when it has no size yet. */
  public static Bitmap getScreenshot(Activity activity) {
    View view = activity.getWindow().getDecorView().getRootView();
    if (view.getWidth() <= 0 || view.getHeight() <= 0) {
      return null;
    }
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    return bitmap;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes plain values in a fixed order that CREATOR reads back, not the SafeParcel layout Play
   * services' GoogleHelp uses, and leaves out the feedback report and the other fields that class
   * parcels.
   */
  @Override
  public void writeToParcel(Parcel p, int flags) {
    p.writeString(helpContext);
    p.writeParcelable(zzbAG, flags);
    p.writeList(menuIds);
    p.writeStringList(menuTitles);
    p.writeTypedList(menuIntents);
    p.writeInt(mThemeSettings == null ? 0 : 1);
    if (mThemeSettings != null) {
      p.writeInt(mThemeSettings.zzblV);
      p.writeInt(mThemeSettings.zzblW);
    }
  }
}
