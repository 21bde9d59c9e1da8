// Stand-in for Fast Android Networking's BitmapRequestListener: receives the decoded bitmap, or the
// failure, on the main thread.
package com.androidnetworking.interfaces;

import android.graphics.Bitmap;

import com.androidnetworking.error.ANError;

public interface BitmapRequestListener {

    void onResponse(Bitmap response);

    void onError(ANError anError);
}
