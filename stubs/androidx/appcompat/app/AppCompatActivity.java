// Stand-in for androidx.appcompat's AppCompatActivity, which no registry reachable here serves.
// The quiz screens call nothing on it beyond android.app.Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
