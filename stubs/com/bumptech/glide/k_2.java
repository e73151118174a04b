// Stand-in for Glide's RequestManager (obfuscated name com.bumptech.glide.k_2): j() as bitmap, p(model) with a model.
package com.bumptech.glide;

import android.graphics.Bitmap;

public class k_2 {

    public i_2<Bitmap> j() {
        return new i_2<>();
    }

    public i_2<Bitmap> p(Object model) {
        return j().C0(model);
    }
}
