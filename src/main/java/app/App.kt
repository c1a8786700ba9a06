/*
 * All three getters return the same lateinit context; reading any of them before it is set throws
 * UninitializedPropertyAccessException.
 */
package app

import android.content.Context

/** Holds the application context; DLApplication sets it when the app starts. */
class App {
    companion object {
        @JvmStatic
        lateinit var context: Context

        @JvmStatic
        fun getAppContext(): Context = context

        @JvmStatic
        fun get(): Context = context

        @JvmStatic
        fun getInstance(): Context = context
    }
}
