package app.util;

import app.video.Suggestion;

import hg.b0_2;
import hg.d0_2;
import hg.e0_2;
import hg.z_2;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class SearchSuggestionsFetcher {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * Blocking call. The response is closed before parsing, and the whole list is emitted at
         * once.
         */
        private static final void fetchSuggestions(String input, z_2 okHttpClient, vd.e_2 emitter) throws IOException, JSONException {
            // The input is URL-encoded as UTF-8, so spaces and '&' cannot break the query string.
            d0_2 response = okHttpClient.a(new b0_2.a_2()
                    .r("https://www.google.com/complete/search?q=" + URLEncoder.encode(input, "UTF-8") + "&cp=0&client=gws-wiz").b()).execute();
            String strC;
            try {
                e0_2 body = response.d();
                strC = body != null ? body.C() : null;
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    cf.b_2.a(response, e);
                }
            }
            cf.b_2.a(response, null);
            // A missing body becomes the text "null".
            String text = String.valueOf(strC);
            // The JSON payload is wrapped in a callback's parentheses
            String strSubstring = text.substring(nf.m_2.X(text, "(", 0, false, 6, null) + 1, nf.m_2.X(text, ")", 0, false, 6, null));
            ArrayList suggestions = new ArrayList();
            JSONArray list = new JSONArray(strSubstring);
            int iLength = list.length();
            int i = 0;
            while (i < iLength) {
                // Entries that are not arrays of arrays are skipped silently, so one bad entry
                // does not drop the rest.
                try {
                    JSONArray list2 = new JSONArray(list.get(i).toString());
                    int j = list2.length();
                    int k = 0;
                    while (k < j) {
                        JSONArray jSONArray = new JSONArray(list2.get(k).toString());
                        // The pattern removes short tags such as "<b>" and "</b>", e.g.
                        // "a<b>bc</b>" becomes "abc".
                        String strReplace = new nf.j_2("<.{1,2}>").d(jSONArray.get(0).toString(), "");
                        suggestions.add(new Suggestion(strReplace, 0, 2, null));
                        k++;
                    }
                } catch (Throwable unused) {
                }
                i++;
            }
            emitter.b(suggestions);
        }

        public final vd.d_2<List<Suggestion>> observeSuggestions(z_2 okHttpClient, String input) {
            vd.d_2<List<Suggestion>> listF = vd.d_2.f(emitter -> fetchSuggestions(input, okHttpClient, emitter), vd.a_2.LATEST);
            return listF;
        }
    }
}
