// No-fill stand-in for the Mobile Ads SDK's VideoController under its long name; the same as q_2.
package com.google.android.gms.ads;

public abstract class VideoController extends q_2 {
    public abstract boolean hasVideoContent();

    public abstract void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks);

    public abstract static class VideoLifecycleCallbacks extends q_2.a_2 {
    }
}
