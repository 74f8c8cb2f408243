/*
 * Runs the app under Robolectric against a MockWebServer that answers as the update API. setUp
 * points the api.base_url system property at that server. launch() queues one app_info answer and
 * starts MainActivity, and each test then drives the dialog, the permission answer and
 * DownloadZipService by hand. Network answers arrive on OkHttp threads and are posted to the main
 * looper, so the tests keep idling that looper through runLooperUntil until the expected state
 * appears.
 */
package com.selletro;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.facebook.react.ReactInstanceManager;
import com.selletro.NetWork.DownloadZipService;
import com.selletro.NetWork.OkHttpClientWrapper;
import com.selletro.NetWork.ResponseCallback;
import com.selletro.NetWork.TimeoutConfig;
import com.selletro.bean.AppInfoBean;
import com.selletro.bean.DataBean;
import com.selletro.utils.AppInfoStorage;
import com.selletro.utils.BundleFiles;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final String JS_UPDATE = "\"rnInfo\":{\"url\":\"%s\",\"version\":\"7\",\"isForceUpdate\":%s}";
    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Opens the same preferences file the app reads, so a value put here before launch() is what
     * MainActivity reports to the server.
     */
    private final AppInfoStorage storage = new AppInfoStorage(app);
    /**
     * The path MainReactNativeHost checks. Tests read it to see which bundle ended up on disk.
     */
    private final File bundle = new File(BundleFiles.DOWNLOAD_DIR, BundleFiles.BUNDLE_FILE_NAME);
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("api.base_url", server.url("").toString().replaceAll("/$", ""));
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            // Takes a launched activity through its teardown before the server goes down.
            controller.pause().stop().destroy();
        }
        System.clearProperty("api.base_url");
        server.shutdown();
    }

    /**
     * Alternates short sleeps, which let OkHttp threads finish, with idling the main looper, which
     * runs the callbacks they posted. It gives up after 1000 rounds, at least ten seconds of
     * sleeping, and then the final assertion fails.
     */
    static void runLooperUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private MainActivity launch(String data) throws InterruptedException {
        // Wraps data into a success answer. For example, launch("\"appUpdateInfo\":{}") serves
        // {"ret":0,"data":{"appUpdateInfo":{}}}.
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{" + data + "}}"));
        // The flag is static, so an earlier launch in the same JVM would leave it true and end the
        // wait at once.
        MainApplication.appInfoLoaded = false;
        // setup() drives the activity through create, start, postCreate, resume and visible before
        // returning.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        runLooperUntil(() -> MainApplication.appInfoLoaded);
        return controller.get();
    }

    private static Intent answerPermissions(MainActivity activity, int write, int read) {
        // Answers the last permission request with two results, given in the order of the write
        // and read parameters. It returns the next service intent the activity issued, or null if
        // there was none.
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2020, asked.requestCode);
        activity.onRequestPermissionsResult(2020, asked.requestedPermissions, new int[]{write, read});
        return shadowOf(activity).getNextStartedService();
    }

    private String refusedUrl() throws Exception {
        // Starts and immediately shuts a server, so its url names a port that no longer listens
        // and a connection to it is refused.
        MockWebServer closed = new MockWebServer();
        closed.start();
        closed.shutdown();
        return closed.url("/").toString();
    }

    /**
     * An empty appUpdateInfo and no rnInfo mean nothing is offered, so no dialog appears. Nothing
     * is stored yet, so the bundle version goes out as the text null.
     */
    @Test
    public void appStartsFromManifestAndAsksTheServerThatTheSettingNames() throws Exception {
        launch("\"appUpdateInfo\":{}");
        assertTrue(app instanceof MainApplication);
        assertEquals("/interface/app/app_info?platform=android&js_bundle_version=null&app_version=1.1.3",
                server.takeRequest().getPath());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void newerAppAndContentPromptThenBindTheDownload() throws Exception {
        // Stored before launch so that the request carries 5 instead of null.
        AppInfoBean stored = new AppInfoBean();
        stored.setJsBundleVersion("5");
        storage.putObject(AppInfoStorage.KEY.APP_INFO, stored, AppInfoBean.class);
        // Offers app version 1.2.0 and content version 7 together, neither forced.
        MainActivity activity = launch("\"appUpdateInfo\":{\"version\":\"1.2.0\",\"isForceUpdate\":false},"
                + String.format(JS_UPDATE, "http://zip", false));
        assertTrue(server.takeRequest().getPath().contains("js_bundle_version=5&"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New version found", shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the click, so the permission request exists before it is
        // answered.
        shadowOf(Looper.getMainLooper()).idle();
        Intent bound = answerPermissions(activity, PERMISSION_GRANTED, PERMISSION_GRANTED);
        assertEquals(DownloadZipService.class.getName(), bound.getComponent().getClassName());
        assertEquals("http://zip", bound.getStringExtra("zip_url"));
        assertEquals("7", bound.getStringExtra("js_bundle_version"));
        // The default true makes this check fail if the extra is missing, not only if it is true.
        assertFalse(bound.getBooleanExtra("is_force_update", true));
    }

    /**
     * A forced content offer asks for permissions with no prompt dialog. If either result is
     * denied, no service intent is issued and no progress dialog appears.
     */
    @Test
    public void deniedPermissionBindsNothing() throws Exception {
        MainActivity activity = launch(String.format(JS_UPDATE, "http://zip", true));
        assertNull(answerPermissions(activity, PERMISSION_GRANTED, PERMISSION_DENIED));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Calls the HTTP wrapper directly and returns how its single callback reported the answer:
     * "success", or the error code and message joined by a space.
     */
    private static String get(String url) throws InterruptedException {
        // Callbacks add to this list on the main looper, so its size shows how many answers came
        // back.
        List<String> results = new ArrayList<>();
        new OkHttpClientWrapper().getWithTimeout(url, 5, new ResponseCallback() {
            public void onSuccess(DataBean data) {
                results.add("success");
            }

            public void onError(int resultCode, String resultMsg) {
                results.add(resultCode + " " + resultMsg);
            }
        });
        runLooperUntil(() -> !results.isEmpty());
        assertEquals(1, results.size());
        // The wrapper is given 5 as the timeout, yet once the answer is in, the shared client's
        // read timeout must be back at TimeoutConfig.defaultTimeout seconds.
        assertEquals(TimeoutConfig.defaultTimeout * 1000, c.c.a.a.OkHttpUtils.getInstance().getClient().readTimeoutMillis());
        return results.get(0);
    }

    /**
     * Each case queues one answer and expects onError's code and message. A nonzero ret gives that
     * ret and the raw body, while bad JSON gives -1 with a JSONException message. An empty body, a
     * missing data part, a refused connection and an empty url each give -1 with a fixed message.
     */
    @Test
    public void wrapperReportsEachError() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"ret\":3}"));
        assertEquals("3 {\"ret\":3}", get(server.url("/").toString()));
        server.enqueue(new MockResponse().setBody("{bad"));
        assertTrue(get(server.url("/").toString()).startsWith("-1 JSONException:"));
        server.enqueue(new MockResponse().setBody(""));
        assertEquals("-1 response is null", get(server.url("/").toString()));
        server.enqueue(new MockResponse().setBody("{\"ret\":0,\"data\":{}}"));
        assertEquals("-1 data is null", get(server.url("/").toString()));
        assertEquals("-1 network error", get(refusedUrl()));
        assertEquals("-1 url is null", get(""));
        // Only four requests reach this server. The refused url points at another port, and the
        // empty url gets its error without any request.
        assertEquals(4, server.getRequestCount());
    }

    /**
     * Builds a zip whose only entry is index.android.bundle holding the given text, served as a
     * download answer body.
     */
    private static Buffer zip(String bundle) throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry(BundleFiles.BUNDLE_FILE_NAME));
            out.write(bundle.getBytes());
        }
        return new Buffer().write(zip.toByteArray());
    }

    /**
     * Covers a forced content update end to end. The test binds the service itself, using the
     * intent the activity produced.
     */
    @Test
    public void forcedContentUpdateDownloadsUnpacksAndReloads() throws Exception {
        // The zip url points at this server, so the service's download is served the next queued
        // answer.
        MainActivity activity = launch(String.format(JS_UPDATE, server.url("/bundle.zip"), true));
        // Queued after launch has already taken its app_info answer, so only the download receives
        // it.
        server.enqueue(new MockResponse().setBody(zip("new bundle")));
        Intent bound = answerPermissions(activity, PERMISSION_GRANTED, PERMISSION_GRANTED);
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New content found", shadowOf(progress).getTitle());
        // Kept so the test can show that the reload makes a new instance manager.
        ReactInstanceManager before = ((MainApplication) app).getReactNativeHost().getReactInstanceManager();
        Robolectric.buildService(DownloadZipService.class, bound).create().bind();
        // The progress dialog closes only once the download has been handled.
        runLooperUntil(() -> !progress.isShowing());
        // After unpacking, the bundle holds the zip's text, the zip is gone, version 7 is stored,
        // the activity has been recreated, and the host's new instance manager loads the
        // downloaded file.
        assertEquals("new bundle", Files.readString(bundle.toPath()));
        assertFalse(new File(BundleFiles.DOWNLOAD_DIR, BundleFiles.ZIP_FILE_NAME).exists());
        assertEquals("7", storage.getObject(AppInfoStorage.KEY.APP_INFO, AppInfoBean.class).getJsBundleVersion());
        assertNotSame(activity, controller.get());
        ReactInstanceManager after = ((MainApplication) app).getReactNativeHost().getReactInstanceManager();
        assertNotSame(before, after);
        assertEquals(bundle.getPath(), after.getJSBundleFile());
    }

    // A forced download that fails closes the progress dialog and leaves the version and the bundle as they were.
    private void failDownload(String url, MockResponse answer) throws Exception {
        // Each call launches a new activity, so the one from the previous call is destroyed first.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        MainActivity activity = launch(String.format(JS_UPDATE, url, true));
        // The body is a valid zip, so only the caller's status code, dropped socket or refused url
        // makes the download fail.
        server.enqueue(answer.setBody(zip("bad")));
        Intent bound = answerPermissions(activity, PERMISSION_GRANTED, PERMISSION_GRANTED);
        AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
        Robolectric.buildService(DownloadZipService.class, bound).create().bind();
        runLooperUntil(() -> !progress.isShowing());
        // Both were set by the test before its first call, and each failure must leave them
        // unchanged.
        assertEquals("old", Files.readString(bundle.toPath()));
        assertEquals("1", storage.getObject(AppInfoStorage.KEY.APP_INFO, AppInfoBean.class).getJsBundleVersion());
    }

    /**
     * Writes an old bundle and stores version 1 once. Three different failures then each have to
     * leave both in place.
     */
    @Test
    public void failedDownloadsKeepVersionAndBundle() throws Exception {
        Files.writeString(BundleFiles.createFile(BundleFiles.DOWNLOAD_DIR, BundleFiles.BUNDLE_FILE_NAME).toPath(), "old");
        AppInfoBean stored = new AppInfoBean();
        stored.setJsBundleVersion("1");
        storage.putObject(AppInfoStorage.KEY.APP_INFO, stored, AppInfoBean.class);
        // A 404 status.
        failDownload(server.url("/bundle.zip").toString(), new MockResponse().setResponseCode(404));
        // The connection drops in the middle of the zip body.
        failDownload(server.url("/bundle.zip").toString(), new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        // Last: a refused download leaves its queued answer untaken.
        failDownload(refusedUrl(), new MockResponse());
    }
}
