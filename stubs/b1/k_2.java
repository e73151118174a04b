// Stand-in for Volley's JsonObjectRequest (obfuscated name b1.k_2): hands on to the real one.
package b1;

import a1.p_2;

import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class k_2 extends JsonObjectRequest {

    public k_2(int method, String url, JSONObject body, p_2.b_2<JSONObject> listener, p_2.a_2 errorListener) {
        super(method, url, body, listener, errorListener);
    }
}
