// Stand-in for Volley's Response (obfuscated name a1.p_2): its listener types, handing on to Volley's own.
package a1;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class p_2 {

    public interface b_2<T> extends Response.Listener<T> {
    }

    public interface a_2 extends Response.ErrorListener {
        void onErrorResponse(u_2 error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onErrorResponse(new u_2(error));
        }
    }
}
