// Stand-in for Fast Android Networking's ANRequest: one request, sent through the OkHttpClient given to
// AndroidNetworking.initialize on OkHttp's threads, its result delivered on the main thread.
package com.androidnetworking.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.BitmapRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {

    public static final String CONNECTION_ERROR = "connectionError";
    public static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";
    public static final String PARSE_ERROR = "parseError";

    private final String url;
    private final Object tag;
    private final Map<String, String> bodyParameters; // null for a GET
    private final int bitmapMaxWidth;
    private final int bitmapMaxHeight;
    private final Bitmap.Config bitmapConfig;

    private ANRequest(String url, Object tag, Map<String, String> bodyParameters,
                      int bitmapMaxWidth, int bitmapMaxHeight, Bitmap.Config bitmapConfig) {
        this.url = url;
        this.tag = tag;
        this.bodyParameters = bodyParameters;
        this.bitmapMaxWidth = bitmapMaxWidth;
        this.bitmapMaxHeight = bitmapMaxHeight;
        this.bitmapConfig = bitmapConfig;
    }

    public <T> void getAsObject(Class<T> objectClass, ParsedRequestListener<T> listener) {
        send(new Reply() {
            @Override
            public void onBody(Response response) throws IOException {
                String body = response.body().string();
                T parsed;
                try {
                    parsed = objectClass.cast(AndroidNetworking.getParserFactory()
                            .responseBodyParser(objectClass).convert(body));
                } catch (Exception e) {
                    deliverError(new ANError(PARSE_ERROR, response.code(), body, e));
                    return;
                }
                if (parsed == null) {
                    deliverError(new ANError(PARSE_ERROR, response.code(), body, null));
                    return;
                }
                onMainThread(() -> listener.onResponse(parsed));
            }

            @Override
            public void deliverError(ANError error) {
                onMainThread(() -> listener.onError(error));
            }
        });
    }

    public void getAsBitmap(BitmapRequestListener listener) {
        send(new Reply() {
            @Override
            public void onBody(Response response) throws IOException {
                byte[] bytes = response.body().bytes();
                Bitmap bitmap = decodeBitmap(bytes);
                if (bitmap == null) {
                    deliverError(new ANError(PARSE_ERROR, response.code(), null, null));
                    return;
                }
                onMainThread(() -> listener.onResponse(bitmap));
            }

            @Override
            public void deliverError(ANError error) {
                onMainThread(() -> listener.onError(error));
            }
        });
    }

    private static void onMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private interface Reply {
        void onBody(Response response) throws IOException;

        void deliverError(ANError error);
    }

    private void send(Reply reply) {
        HttpUrl target = url == null ? null : HttpUrl.parse(url);
        if (target == null) {
            reply.deliverError(new ANError(CONNECTION_ERROR, 0, null,
                    new IllegalArgumentException("invalid URL: " + url)));
            return;
        }
        String baseUrl = System.getProperty("networking.baseUrl");
        if (baseUrl != null && !baseUrl.isEmpty()) {
            HttpUrl base = HttpUrl.get(baseUrl);
            target = target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        }
        Request.Builder builder = new Request.Builder().url(target).tag(tag);
        if (bodyParameters != null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> parameter : bodyParameters.entrySet()) {
                form.add(parameter.getKey(), parameter.getValue());
            }
            builder.post(form.build());
        }
        AndroidNetworking.getClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                reply.deliverError(new ANError(CONNECTION_ERROR, 0, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (response) {
                    if (!response.isSuccessful()) {
                        reply.deliverError(new ANError(RESPONSE_FROM_SERVER_ERROR, response.code(),
                                response.body().string(), null));
                        return;
                    }
                    reply.onBody(response);
                } catch (IOException e) {
                    reply.deliverError(new ANError(CONNECTION_ERROR, 0, null, e));
                }
            }
        });
    }

    // Decodes within the max width / height (0 = no limit): a power-of-two inSampleSize first, then a
    // scale down keeping the aspect ratio.
    private Bitmap decodeBitmap(byte[] bytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int width = options.outWidth;
        int height = options.outHeight;
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = bitmapConfig != null ? bitmapConfig : Bitmap.Config.ARGB_8888;
        options.inSampleSize = 1;
        while ((bitmapMaxWidth > 0 && width / (options.inSampleSize * 2) >= bitmapMaxWidth)
                || (bitmapMaxHeight > 0 && height / (options.inSampleSize * 2) >= bitmapMaxHeight)) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null) {
            return null;
        }
        float scale = 1f;
        if (bitmapMaxWidth > 0 && bitmap.getWidth() > bitmapMaxWidth) {
            scale = Math.min(scale, (float) bitmapMaxWidth / bitmap.getWidth());
        }
        if (bitmapMaxHeight > 0 && bitmap.getHeight() > bitmapMaxHeight) {
            scale = Math.min(scale, (float) bitmapMaxHeight / bitmap.getHeight());
        }
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        return bitmap;
    }

    public static class PostRequestBuilder {

        private final String url;
        private final Map<String, String> bodyParameters = new LinkedHashMap<>();
        private Object tag;

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        // A null value is sent as the empty string.
        public PostRequestBuilder addBodyParameter(String key, String value) {
            bodyParameters.put(key, value == null ? "" : value);
            return this;
        }

        public PostRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * The priority is ignored here, while the library uses it to order the requests waiting in
         * its executor.
         */
        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url, tag, bodyParameters, 0, 0, null);
        }
    }

    public static class GetRequestBuilder {

        private final String url;
        private Object tag;
        private int bitmapMaxWidth;
        private int bitmapMaxHeight;
        private Bitmap.Config bitmapConfig;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Ignored here too, unlike the library.
         */
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public GetRequestBuilder setBitmapMaxHeight(int maxHeight) {
            this.bitmapMaxHeight = maxHeight;
            return this;
        }

        public GetRequestBuilder setBitmapMaxWidth(int maxWidth) {
            this.bitmapMaxWidth = maxWidth;
            return this;
        }

        public GetRequestBuilder setBitmapConfig(Bitmap.Config config) {
            this.bitmapConfig = config;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url, tag, null, bitmapMaxWidth, bitmapMaxHeight, bitmapConfig);
        }
    }
}
