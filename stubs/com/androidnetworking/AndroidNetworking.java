// Stand-in for Fast Android Networking's AndroidNetworking: entry point holding the OkHttpClient and
// parser factory, and starting POST / GET request builders.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.gsonparserfactory.GsonParserFactory;
import com.androidnetworking.interfaces.Parser;

import okhttp3.OkHttpClient;

public class AndroidNetworking {

    private static OkHttpClient client;
    private static Parser.Factory parserFactory = new GsonParserFactory();

    /**
     * This stub keeps only the client and ignores the context, which the library uses for its own
     * setup.
     */
    public static void initialize(Context context, OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setParserFactory(Parser.Factory factory) {
        parserFactory = factory;
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }

    public static ANRequest.GetRequestBuilder get(String url) {
        return new ANRequest.GetRequestBuilder(url);
    }

    public static OkHttpClient getClient() {
        return client;
    }

    public static Parser.Factory getParserFactory() {
        return parserFactory;
    }
}
