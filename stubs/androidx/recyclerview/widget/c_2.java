// Stand-in for androidx DefaultItemAnimator (obfuscated name androidx.recyclerview.widget.c_2): no behaviour.
package androidx.recyclerview.widget;

public class c_2 {
}
