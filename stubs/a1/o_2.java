// Stand-in for Volley's RequestQueue (obfuscated name a1.o_2): a(request) adds to a real Volley queue.
package a1;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class o_2 {
    private final RequestQueue queue;

    public o_2(RequestQueue queue) {
        this.queue = queue;
    }

    public void a(Request<?> request) {
        queue.add(request);
    }
}
