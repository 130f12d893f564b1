/*
 * Callbacks that GetLibResponse posts on the main thread, each carrying the request code.
 */
package com.utilitylib.volly;

public interface LibListner {
    void onResponseComplete(Object response, int requestCode);

    void onResponseError(String error, int requestCode);
}
