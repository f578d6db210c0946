package com.king.world.game.exit;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * Reads one URL over HTTP and keeps the body of the reply.
 */
public class RestClient {

    private final String url;
    private String response;

    public RestClient(String url) {
        this.url = url;
    }

    /**
     * Runs the request. Method 0 is a GET, the only one the callers use.
     */
    public void execute(int method) throws Exception {
        response = EntityUtils.toString(new DefaultHttpClient().execute(new HttpGet(url))
                .getEntity());
    }

    public String getResponse() {
        return response;
    }
}
