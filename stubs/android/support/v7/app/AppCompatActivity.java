/*
 * Stand-in for the Android Support Library's AppCompatActivity, which no registry reachable here
 * serves: a plain android.app.Activity, whose action bar comes from the platform theme.
 */
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
