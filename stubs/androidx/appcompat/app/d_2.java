// Stand-in for AppCompat's activity base class (obfuscated name androidx.appcompat.app.d_2): a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class d_2 extends Activity {
}
