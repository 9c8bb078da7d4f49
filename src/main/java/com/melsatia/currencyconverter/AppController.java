/*
 * Keeps the running application in a static field for getInstance and sends every network request
 * through one Volley queue, built on the first add, whose HTTP stack may rewrite exchange-rate API
 * URLs before they are fetched.
 */
package com.melsatia.currencyconverter;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

public class AppController extends Application {
    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until the system has run this.
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        if (mRequestQueue == null) {
            // The system property rates.url, when set, points the exchange-rate API at another
            // server, such as the stand-in on this machine.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    // Read on every request rather than once, so changing the property sends the
                    // next request to the new server without rebuilding the queue.
                    String ratesUrl = System.getProperty("rates.url");
                    return ratesUrl == null ? originalUrl : originalUrl.replace("https://api.exchangerate-api.com", ratesUrl);
                }
            }));
        }
        mRequestQueue.add(req);
    }
}
