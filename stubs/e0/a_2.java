// Stand-in for the library broadcast receiver base (obfuscated name e0.a_2): a plain BroadcastReceiver.
package e0;

import android.content.BroadcastReceiver;

public abstract class a_2 extends BroadcastReceiver {
}
