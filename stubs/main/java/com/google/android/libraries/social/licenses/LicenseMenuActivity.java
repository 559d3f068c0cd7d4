package com.google.android.libraries.social.licenses;

import android.app.Activity;

/**
 * Stand-in for the open-source licenses library's menu screen: a plain screen, as the app ships
 * no license list of its own.
 */
public class LicenseMenuActivity extends Activity {}
