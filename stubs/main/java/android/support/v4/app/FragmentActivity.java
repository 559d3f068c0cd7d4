package android.support.v4.app;

import android.app.Activity;

/**
 * Stand-in for the support library's FragmentActivity, present for Glide's type checks only. The
 * app's activities extend AppCompatActivity, which here sits on the framework Activity, so Glide
 * keeps them on its framework-fragment path.
 */
public class FragmentActivity extends Activity {}
