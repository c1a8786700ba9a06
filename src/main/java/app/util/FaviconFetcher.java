package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import hg.b0_2;
import hg.d0_2;
import hg.e0_2;
import hg.z_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import ph.o_2;

public final class FaviconFetcher {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * A null bitmap gives an empty array. PNG is lossless, so the quality value 90 has no
         * effect.
         */
        public final byte[] toPngBytes(Bitmap favicon) {
            ByteArrayOutputStream empty = new ByteArrayOutputStream();
            if (favicon != null) {
                favicon.compress(Bitmap.CompressFormat.PNG, 90, empty);
            }
            byte[] byteArray = empty.toByteArray();
            return byteArray;
        }

        /**
         * Tries candidate icon URLs in turn. Returns the decoded bitmap, or null when no step
         * answers 200 or the bytes do not decode.
         */
        public final Object fetchFavicon(z_2 okHttpClient, String link, ve.d_2<? super Bitmap> continuation) {
            try {
                StringBuilder sb = new StringBuilder();
                sb.append("https://");
                sb.append(Uri.parse(link).getHost());
                sb.append("/favicon.ico");
                String url = sb.toString();
                b0_2 request = new b0_2.a_2().r(url).b();
                Bitmap bitmap = null;
                d0_2 response = okHttpClient.a(request).execute();
                // Each fallback runs only when the previous response was exactly 404. Any other
                // non-200 status skips the remaining steps and yields null.
                if (response.l() == 404) {
                    response = okHttpClient.a(new b0_2.a_2().r(nf.m_2.P0(nf.m_2.D(url, "www.", "", false, 4, null)).toString()).b()).execute();
                }
                if (response.l() == 404) {
                    // Look for an icon declared in the site's root page
                    response = okHttpClient.a(new b0_2.a_2().r(nf.m_2.D(url, "/favicon.ico", "", false, 4, null)).b()).execute();
                    // The selector matches link elements whose rel contains the word icon, e.g.
                    // rel="shortcut icon".
                    rh.e_2 icons = mh.a_2.a(response.d().C()).Z0("link[rel~='icon']");
                    if (!icons.isEmpty()) {
                        o_2 icon = icons.j();
                        String href = icon != null ? icon.e("href") : null;
                        b0_2.a_2 builder = href != null ? new b0_2.a_2().r(nf.m_2.P0(href).toString()) : new b0_2.a_2().r(url);
                        response = okHttpClient.a(builder.b()).execute();
                    }
                }
                if (response.l() == 404) {
                    // Last resort: a public favicon service queried with the full original link.
                    response = okHttpClient.a(new b0_2.a_2().r("https://www.google.com/s2/favicons?domain=" + link).b()).execute();
                }
                if (response.l() == 200) {
                    e0_2 body = response.d();
                    // Read and close errors are collected so the body is always closed and the
                    // read error, if any, is the one rethrown.
                    Throwable error;
                    vg.f_2 bytes;
                    try {
                        bytes = body.t().c0();
                        error = null;
                    } catch (Throwable th) {
                        error = th;
                        bytes = null;
                    }
                    if (body != null) {
                        try {
                            body.close();
                        } catch (Throwable th2) {
                            if (error == null) {
                                error = th2;
                            } else {
                                re.e_2.a(error, th2);
                            }
                        }
                    }
                    if (error != null) {
                        throw error;
                    }
                    try {
                        // A decode failure is only logged, so the result stays null.
                        bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(bytes.L()));
                    } catch (Throwable th3) {
                        Log.d("YOUTUBE_DL_DEBUG_TAG", "BitmapFactory.decodeStream(source?.toByteArray()?.inputStream()) ERROR: " + th3.getMessage());
                    }
                    return bitmap;
                }
                return null;
            } catch (Throwable thrown) {
                // Every throwable, including checked I/O errors, leaves this method unchecked.
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
