// Stand-in for Volley's VolleyError (obfuscated name a1.u_2): wraps the error Volley reports.
package a1;

import com.android.volley.VolleyError;

public class u_2 extends VolleyError {

    public u_2(VolleyError error) {
        super(error.getMessage(), error);
    }
}
