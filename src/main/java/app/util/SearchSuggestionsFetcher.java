/*
 * Turns a search prefix into a list of suggestion strings from Google's autocomplete endpoint.
 * observeSuggestions wraps fetchSuggestions in a Flowable, so the request, parsing and emission
 * run on each subscription; the response text is stripped of its wrapper, parsed as nested JSON
 * arrays and emitted as one list.
 */
package app.util;

import app.video.Suggestion;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

public final class SearchSuggestionsFetcher {
    public static final Companion Companion = new Companion();

    /** Companion.observeSuggestions, callable on the class as Kotlin callers do. */
    public static Flowable<List<Suggestion>> observeSuggestions(OkHttpClient okHttpClient, String input) {
        return Companion.observeSuggestions(okHttpClient, input);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Blocks on the HTTP call, and any IOException or JSONException thrown here reaches the
         * subscriber as a Flowable error.
         */
        private static final void fetchSuggestions(String input, OkHttpClient okHttpClient, FlowableEmitter emitter) throws IOException, JSONException {
            Response response = okHttpClient.newCall(new Request.Builder()
                    .url("https://www.google.com/complete/search?q=" + URLEncoder.encode(input, "UTF-8") + "&cp=0&client=gws-wiz").build()).execute();
            String responseText;
            try {
                ResponseBody body = response.body();
                responseText = body != null ? body.string() : null;
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(response, e);
                }
            }
            kotlin.io.CloseableKt.closeFinally(response, null);
            // A missing body becomes the text "null", which has no parentheses, so the substring
            // below throws.
            String text = String.valueOf(responseText);
            // The JSON payload is wrapped in a callback's parentheses; it ends at the last ')', since
            // a suggestion may itself contain one.
            String json = text.substring(text.indexOf("(") + 1, text.lastIndexOf(")"));
            ArrayList suggestions = new ArrayList();
            JSONArray list = new JSONArray(json);
            int count = list.length();
            int i = 0;
            while (i < count) {
                try {
                    // Each top-level element is parsed as an array of entries; an element that is
                    // not one, or an entry that fails, skips the rest of that group while
                    // suggestions already added stay.
                    JSONArray group = new JSONArray(list.get(i).toString());
                    int groupSize = group.length();
                    int k = 0;
                    while (k < groupSize) {
                        JSONArray entry = new JSONArray(group.get(k).toString());
                        // The first item of each entry is the text; tags of one or two characters
                        // between angle brackets are removed, so "how <b>to</b>" becomes "how to".
                        String suggestion = new kotlin.text.Regex("<.{1,2}>").replace(entry.get(0).toString(), "");
                        suggestions.add(new Suggestion(suggestion, 0));
                        k++;
                    }
                } catch (Throwable unused) {
                }
                i++;
            }
            emitter.onNext(suggestions);
        }

        public final Flowable<List<Suggestion>> observeSuggestions(OkHttpClient okHttpClient, String input) {
            return Flowable.create(emitter -> fetchSuggestions(input, okHttpClient, emitter), BackpressureStrategy.LATEST);
        }
    }
}
