/*
 * The constructor does all the work: it starts a new thread for each call and returns at once.
 * Each outcome, whether a status other than 200, a thrown exception or a parsed body, becomes one
 * callback posted through a Handler on the context's main looper.
 */
package com.utilitylib.volly;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * GETs the url off the main thread, parses the body into the class of the given model and answers
 * the listener on the main thread with the request code.
 */
public class GetLibResponse {
    public GetLibResponse(final LibListner listener, final Object model, Context context, final String url,
                          final int requestCode, final boolean useCaches, final boolean followRedirects) {
        // The Handler is built here on the calling thread but bound to the main looper, so
        // listener calls run on the main thread whichever thread created the request.
        final Handler mainHandler = new Handler(context.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setUseCaches(useCaches);
                    connection.setInstanceFollowRedirects(followRedirects);
                    // Any status but 200 is reported as an error such as "HTTP 404" without
                    // reading the body. This includes redirects when followRedirects is false.
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        answerError("HTTP " + connection.getResponseCode());
                        return;
                    }
                    Reader body = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8);
                    // Only model's runtime class is used, never its contents; a null model throws
                    // here and ends up as an error callback.
                    final Object response = new Gson().fromJson(body, model.getClass());
                    body.close();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResponseComplete(response, requestCode);
                        }
                    });
                } catch (Exception e) {
                    answerError(String.valueOf(e));
                }
            }

            private void answerError(final String error) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponseError(error, requestCode);
                    }
                });
            }
        }).start();
    }
}
