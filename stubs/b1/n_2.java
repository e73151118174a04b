// Stand-in for Volley's StringRequest (obfuscated name b1.n_2): hands on to the real one; getHeaders() is Volley's.
package b1;

import a1.p_2;

import com.android.volley.toolbox.StringRequest;

public class n_2 extends StringRequest {

    public n_2(int method, String url, p_2.b_2<String> listener, p_2.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }
}
