package com.google.android.libraries.social.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

/**
 * Stand-in for the licenses library's LicenseMenuActivity: the screen that lists the open source
 * licenses bundled with the app. This build bundles no license list, so the list is empty.
 */
public class LicenseMenuActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(new ListView(this));
  }
}
