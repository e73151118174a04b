/*
 * Background task that registers a device token with a remote server. doInBackground posts the
 * token given as its first argument, together with the decrypted app id, to a URL built from two
 * decrypted S_Globals values, then parses the JSON reply. A reply whose status is true sets the
 * TOKEN preference to true. Any failure is silently dropped and leaves that preference unchanged.
 */
package com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.GCM;

import android.content.Context;
import android.os.AsyncTask;

import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.Global.S_Globals;
import com.app.wallet.livetalk.livechat.random.call.livevideocall.SplashExit.Utils.AESUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class S_SendAppToken extends AsyncTask<String, Void, Void> {
    Context context;
    int Scode;
    InputStream in;
    JSONObject jmainobj;

    public S_SendAppToken(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(String... strings) {
        // The token is read before the try block, so executing the task with no arguments throws
        // here instead of being swallowed by the catch below.
        String str_app_token = strings[0];
        HttpClient httpClient = new DefaultHttpClient();
        // The endpoint is the decrypted base URL with the decrypted path appended directly, with
        // no separator added between them.
        HttpPost httpPost = new HttpPost(AESUtils.decrypt(S_Globals.str_url)+ AESUtils.decrypt(S_Globals.gcm_half));

        try {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("app_id", AESUtils.decrypt(S_Globals.app_id)));
            nameValuePairs.add(new BasicNameValuePair("device_token", str_app_token));

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse httpResponse = httpClient.execute(httpPost);
            Scode = httpResponse.getStatusLine().getStatusCode();
            in = httpResponse.getEntity().getContent();

            // The body is decoded as ISO-8859-1 and read line by line, and the line breaks are
            // dropped while joining the lines into one string for the JSON parser.
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.ISO_8859_1), 8);

            StringBuilder sb = new StringBuilder();

            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            in.close();
            jmainobj = new JSONObject(sb.toString());
            if (jmainobj != null) {
                // getBoolean throws if status is missing or cannot be read as a boolean, and the
                // catch below absorbs that, so only a reply whose status reads as true sets the
                // flag.
                if (jmainobj.getBoolean("status")) {
                    S_Globals.setPrefBoolean(context, S_Globals.TOKEN, true);
                }
            }

        } catch (Exception e) {
        } finally {
            // Shutting down the connection manager in finally releases the client's connections
            // after both success and failure.
            httpClient.getConnectionManager().shutdown();
        }

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
    }
}
