// Stand-in for Volley's Volley helper (obfuscated name b1.o_2): a(context) makes a new started request queue.
package b1;

import android.content.Context;

import com.android.volley.toolbox.Volley;

public class o_2 {

    public static a1.o_2 a(Context context) {
        return new a1.o_2(Volley.newRequestQueue(context));
    }
}
