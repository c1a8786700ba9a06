package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import kotlin.coroutines.Continuation;

import okio.ByteString;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class FaviconFetcher {
    public static final Companion Companion = new Companion();

    /** Companion.toPngBytes and Companion.fetchFavicon, callable on the class as Kotlin callers do. */
    public static byte[] toPngBytes(Bitmap favicon) {
        return Companion.toPngBytes(favicon);
    }

    public static Object fetchFavicon(OkHttpClient okHttpClient, String link, Continuation<? super Bitmap> continuation) {
        return Companion.fetchFavicon(okHttpClient, link, continuation);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * A null bitmap yields an empty array; PNG is lossless, so the quality argument 90 has no
         * effect.
         */
        public final byte[] toPngBytes(Bitmap favicon) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            if (favicon != null) {
                favicon.compress(Bitmap.CompressFormat.PNG, 90, output);
            }
            return output.toByteArray();
        }

        /**
         * Blocks the calling thread on each request and returns the decoded Bitmap or null.
         */
        public final Object fetchFavicon(OkHttpClient okHttpClient, String link, Continuation<? super Bitmap> continuation) {
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("https://");
                // Only the host of the link is kept, so its scheme, path and query are dropped and
                // https is always used.
                sb.append(Uri.parse(link).getHost());
                sb.append("/favicon.ico");
                String url = sb.toString();
                Request request = new Request.Builder().url(url).build();
                Bitmap bitmap = null;
                Response response = okHttpClient.newCall(request).execute();
                // Only a 404 starts the fallbacks; any other error status skips them and ends in
                // null at the bottom.
                if (response.code() == 404) {
                    response.close();
                    response = okHttpClient.newCall(new Request.Builder().url(url.replace("www.", "").trim()).build()).execute();
                }
                if (response.code() == 404) {
                    // Look for an icon declared in the site's root page. The page is a response of
                    // its own, so without an icon link the 404 above still leads to the last step.
                    String root = url.replace("/favicon.ico", "");
                    Response page = okHttpClient.newCall(new Request.Builder().url(root).build()).execute();
                    // jsoup treats ~= as a regular-expression match, so any rel containing "icon"
                    // qualifies, and the first such link in document order is used.
                    Elements icons = Jsoup.parse(page.body().string(), root).select("link[rel~='icon']");
                    if (!icons.isEmpty()) {
                        Element icon = icons.first();
                        // absUrl resolves a relative href against the root page.
                        String href = icon != null ? icon.absUrl("href") : null;
                        // An empty or missing href falls back to requesting the /favicon.ico
                        // address again.
                        Request.Builder builder = href != null && !href.isEmpty() ? new Request.Builder().url(href.trim()) : new Request.Builder().url(url);
                        response.close();
                        response = okHttpClient.newCall(builder.build()).execute();
                    }
                }
                if (response.code() == 404) {
                    response.close();
                    // The whole original link, not just its host, is passed as the domain
                    // parameter.
                    response = okHttpClient.newCall(new Request.Builder().url("https://www.google.com/s2/favicons?domain=" + link).build()).execute();
                }
                if (response.code() == 200) {
                    ResponseBody body = response.body();
                    Throwable error;
                    ByteString bytes;
                    // Reads the full body before closing it; a read error stays the primary
                    // failure with any close error attached as suppressed, otherwise a close error
                    // alone is thrown.
                    try {
                        bytes = body.source().readByteString();
                        error = null;
                    } catch (Throwable readError) {
                        error = readError;
                        bytes = null;
                    }
                    if (body != null) {
                        try {
                            body.close();
                        } catch (Throwable closeError) {
                            if (error == null) {
                                error = closeError;
                            } else {
                                kotlin.ExceptionsKt.addSuppressed(error, closeError);
                            }
                        }
                    }
                    if (error != null) {
                        throw error;
                    }
                    try {
                        // BitmapFactory returns null for bytes it cannot decode, and a thrown
                        // decode error is only logged, so both cases return null.
                        bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(bytes.toByteArray()));
                    } catch (Throwable decodeError) {
                        Log.d("YOUTUBE_DL_DEBUG_TAG", "BitmapFactory.decodeStream(source?.toByteArray()?.inputStream()) ERROR: " + decodeError.getMessage());
                    }
                    return bitmap;
                }
                response.close();
                return null;
            } catch (Throwable thrown) {
                // Network and read failures leave here unwrapped, with checked exceptions passing
                // through undeclared.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Never returns normally; the return type only lets the caller write throw, so the
            // compiler sees that branch end.
            throw (T) thrown;
        }
    }
}
