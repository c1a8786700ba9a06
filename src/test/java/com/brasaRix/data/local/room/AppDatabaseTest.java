/*
 * Checks the Room database and its DAOs against a fresh in-memory instance, opened before each
 * test and closed after it. The tests cover the schema version, history rows, page info, progress
 * rows that embed a VideoInfo, ad hosts through suspend DAO calls, and a VideoInfo looked up by
 * page URL. videoInfo builds the shared fixture: one GET request with a Referer and a quoted
 * cookie, so header storage is checked along with the plain columns. Reads block on the first
 * emission of RxJava streams, or run coroutine calls through runBlocking from Java.
 */
package com.brasaRix.data.local.room;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.data.entity.AdHost;
import app.data.entity.FormatList;
import app.data.entity.HistoryItem;
import app.data.entity.PageInfo;
import app.data.entity.ProgressInfo;
import app.data.entity.VideoFormatEntity;
import app.data.entity.VideoInfo;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.Headers;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private AppDatabase db;

    @Before
    public void open() {
        // An in-memory database keeps nothing between tests. Main-thread queries are allowed
        // because the tests call the DAOs directly on Robolectric's main thread, where Room would
        // otherwise refuse.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    static VideoInfo videoInfo(String pageUrl) {
        // The quotes in the cookie value check that the stored headers keep them intact.
        Request get = new Request.Builder().url("https://media.example/v.mp4")
                .headers(Headers.of("Referer", pageUrl, "Cookie", "a=\"b\"")).build();
        VideoFormatEntity format = new VideoFormatEntity();
        // In the order the getters show: id, download requests, title, ext, an empty thumbnail, a
        // duration of 12, the page as original URL, formats, and regular set to true.
        return new VideoInfo("id-1", Collections.singletonList(get), "A title", "mp4", "", 12, pageUrl,
                new FormatList(Collections.singletonList(format)), true);
    }

    @Test
    public void opensWithSchemaVersion2() {
        // The version Room reports is the schema version declared for AppDatabase.
        assertEquals(2, db.getOpenHelper().getReadableDatabase().getVersion());
    }

    @Test
    public void historyItemsInsertListDeleteClear() {
        HistoryItem first = new HistoryItem("h1", "One", "https://one.example", 1L, null);
        // The second item has a null name and a byte array, so both null and binary values go
        // through a round trip.
        HistoryItem second = new HistoryItem("h2", null, "https://two.example", 2L, new byte[]{1, 2});
        db.getHistoryDao().insert(first);
        db.getHistoryDao().insert(second);
        // blockingFirst waits for the first emission, which is the table's contents at that
        // moment.
        List<HistoryItem> all = db.getHistoryDao().getAll().blockingFirst();
        assertEquals(2, all.size());
        // containsAll is used because getAll's order is not part of what is checked.
        assertTrue(all.containsAll(Arrays.asList(first, second)));
        db.getHistoryDao().delete(first);
        assertEquals(Collections.singletonList(second), db.getHistoryDao().getAll().blockingFirst());
        db.getHistoryDao().clear();
        assertTrue(db.getHistoryDao().getAll().blockingFirst().isEmpty());
    }

    @Test
    public void pageInfosInsertAndList() {
        db.getPageInfoDao().insert(new PageInfo("p1", true, "www.site.com", "https://www.site.com", "icon", null));
        List<PageInfo> pages = db.getPageInfoDao().getAll().blockingFirst();
        assertEquals(1, pages.size());
        assertEquals("https://www.site.com", pages.get(0).getLink());
        assertEquals("Site", pages.get(0).getFormattedName());
    }

    @Test
    public void progressRowsCarryTheirVideoInfo() {
        VideoInfo info = videoInfo("https://page.example/watch");
        // 512 of 2048 is what the percent assertion below checks.
        ProgressInfo row = new ProgressInfo("r1", 77L, info, 512, 2048, 3, false, 0, 1, "");
        db.getProgressInfoDao().insert(row);
        List<ProgressInfo> rows = db.getProgressInfoDao().getAll().blockingFirst();
        assertEquals(1, rows.size());
        ProgressInfo read = rows.get(0);
        assertEquals(77L, read.getDownloadId());
        // 512 * 100 / 2048 = 25.
        assertEquals(25, read.getPercent());
        assertEquals(row.getProgressText(), read.getProgressText());
        // no column holds priority or extra info
        assertEquals(0, read.getPriority());
        assertEquals("", read.getExtraInfo());
        assertEquals(info.getTitle(), read.getVideoInfo().getTitle());
        // Formats are compared with equals after being stored and read back.
        assertEquals(info.getFormats(), read.getVideoInfo().getFormats());
        Request request = read.getVideoInfo().getDownloadUrls().get(0);
        assertEquals("https://media.example/v.mp4", request.url().toString());
        // The cookie header comes back with its quotes intact.
        assertEquals("a=\"b\"", request.header("Cookie"));
        db.getProgressInfoDao().delete(read);
        assertTrue(db.getProgressInfoDao().getAll().blockingFirst().isEmpty());
    }

    @Test
    public void adHostsInsertASetAndReadItBack() throws Exception {
        Set<AdHost> hosts = new HashSet<>(Arrays.asList(new AdHost("ads.example"), new AdHost("track.example")));
        // insertHosts and getHosts are suspend functions. From Java they are run by runBlocking,
        // with the continuation passed explicitly as the last argument.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> db.getAdHostDao().insertHosts(hosts, cont));
        List<AdHost> read = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> db.getAdHostDao().getHosts(cont));
        // Both sides are compared as sets because the read order is not fixed.
        assertEquals(hosts, new HashSet<>(read));
    }

    @Test
    public void videoInfoFoundByPageUrl() {
        VideoInfo info = videoInfo("https://page.example/watch");
        Request post = new Request.Builder().url("https://api.example/x")
                .post(okhttp3.RequestBody.create("q=1", null)).build();
        // This is a copy of the fixture with a POST request added after its GET.
        VideoInfo withPost = new VideoInfo(info.getId(), Arrays.asList(info.getDownloadUrls().get(0), post),
                info.getTitle(), info.getExt(), info.getThumbnail(), info.getDuration(), info.getOriginalUrl(),
                info.getFormats(), info.isRegular());
        db.getDownloadStatusDao().insert(withPost);
        // The lookup is by the page URL stored as the original URL.
        VideoInfo read = db.getDownloadStatusDao().getStatus("https://page.example/watch").blockingGet();
        assertEquals(withPost.getFormats(), read.getFormats());
        assertEquals(withPost.getTitle(), read.getTitle());
        Request get = read.getDownloadUrls().get(0);
        assertEquals("GET", get.method());
        // A GET read back must have no body, even though a request with a body is stored beside
        // it.
        assertNull(get.body());
        assertEquals("https://page.example/watch", get.header("Referer"));
        assertEquals("a=\"b\"", get.header("Cookie"));
        Request readPost = read.getDownloadUrls().get(1);
        assertEquals("POST", readPost.method());
        okio.Buffer body = new okio.Buffer();
        try {
            readPost.body().writeTo(body);
        } catch (java.io.IOException e) {
            // writeTo declares IOException, which the test method does not, so it is turned into a
            // failure here.
            throw new AssertionError(e);
        }
        assertEquals("q=1", body.readUtf8());
        // For a page with no stored row, blockingGet yields null rather than throwing.
        assertNull(db.getDownloadStatusDao().getStatus("https://other.example").blockingGet());
    }
}
