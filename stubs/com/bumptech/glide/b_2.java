// Stand-in for Glide's entry class (obfuscated name com.bumptech.glide.b_2): t(context) and u(activity) give a request manager.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class b_2 {

    public static k_2 t(Context context) {
        return new k_2();
    }

    public static k_2 u(Activity activity) {
        return new k_2();
    }
}
