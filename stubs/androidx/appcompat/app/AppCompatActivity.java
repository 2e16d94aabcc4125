// Stands in for AndroidX AppCompat's androidx.appcompat.app.AppCompatActivity: a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
