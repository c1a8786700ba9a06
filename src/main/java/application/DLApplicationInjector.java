/*
 * Four static setters that each write one of DLApplication's public lateinit fields, for the
 * Dagger graph to call when it injects the application. Nothing is checked: a null argument is
 * stored as given, and a field read before its setter runs throws.
 */
package application;

import com.brasaRix.DLApplication;

import app.util.FileUtils;
import app.util.PrefsHelper;
import history.HistoryStoreRepository;
import processing.DownloadProcessor;

/** Sets the application's injected fields. */
public final class DLApplicationInjector {

    public static void injectDownloadProcessor(DLApplication instance, DownloadProcessor downloadProcessor) {
        instance.downloadProcessor = downloadProcessor;
    }

    public static void injectFileUtils(DLApplication instance, FileUtils fileUtils) {
        instance.fileUtils = fileUtils;
    }

    /**
     * The HistoryStoreRepository passed here is kept in a field typed HistoryStore.
     */
    public static void injectAdHostRepository(DLApplication instance, HistoryStoreRepository adHostRepository) {
        instance.adHostRepository = adHostRepository;
    }

    public static void injectPrefsHelper(DLApplication instance, PrefsHelper prefsHelper) {
        instance.prefsHelper = prefsHelper;
    }
}
