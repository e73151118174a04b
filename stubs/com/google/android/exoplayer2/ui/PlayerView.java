// Stand-in for ExoPlayer's PlayerView: a plain FrameLayout that keeps the player it is given.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d2.f0_2;

public class PlayerView extends FrameLayout {
    private f0_2 player;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayer(f0_2 player) {
        this.player = player;
    }
}
