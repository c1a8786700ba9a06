package di;

import android.content.Context;

import okhttp3.OkHttpClient;

/** The HTTP client and the services built on it. */
public class NetworkModule {

    /** The component hands the application over; the client needs nothing from it. */
    public OkHttpClient provideClient(Context context) {
        return new OkHttpClient.Builder().build();
    }
}
