/*
 * Checks how AppConfig settles its settings at app start from the bundled config, a cached update
 * object in bottom_json and a downloaded layout_Config.xml in the external xml folder, and how it
 * caches the IP list. Each case writes its files first, then restarts through start so parsing
 * runs again on them.
 */
package com.obdara.app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;

import com.google.gson.Gson;
import com.kkoecb.kwryald.R;
import com.obdara.app.MainApplication;
import com.obdara.app.db.entity.IpEntity;
import com.obdara.app.modes.UpdateMode;
import com.obdara.app.replace.ReplaceRules;
import com.obdara.app.uiconfig.LayoutConfig;
import com.obdara.app.uiconfig.LayoutItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    /**
     * Robolectric creates the app's declared application class, which this cast expects to be
     * MainApplication.
     */
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    /** Starts the app again with a new AppConfig, as a fresh process would. */
    private AppConfig start() {
        // onCreate fills whatever getInstance returns, so without clearing the singleton the old
        // instance and its derived values would be parsed over again.
        AppConfig.setInstance(null);
        app.onCreate();
        return AppConfig.getInstance(app);
    }

    /** Caches the server's update data and, unless null, a downloaded layout file. */
    private void download(int versionNo, int bottomMenu, String layoutXml) throws IOException {
        // Gson builds the UpdateMode from server-shaped JSON, then it is Java-serialized into
        // bottom_json, the format CacheUtils.readObject reads back.
        UpdateMode update = new Gson().fromJson("{\"datas\": {\"v_no\": " + versionNo + ", \"is_bottom_menu\": " + bottomMenu
                + ", \"mainurl\": \"https://example.com/new\"}}", UpdateMode.class);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(app.getCacheDir(), "bottom_json")))) {
            out.writeObject(update);
        }
        // A null layout leaves any layout file already in the xml folder as it is.
        if (layoutXml != null) {
            Files.write(new File(app.getExternalFilesDir("xml"), "layout_Config.xml").toPath(), layoutXml.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String item(String url, String icon, String title) {
        // Null arguments drop the url, icon (used for both icon and selectedIcon) or title
        // element, so tests can build items missing a field.
        return "<item>" + (url == null ? "" : "<url>" + url + "</url>") + (icon == null ? "" : "<icon>" + icon + "</icon><selectedIcon>" + icon + "</selectedIcon>")
                + (title == null ? "" : "<title>" + title + "</title>") + "</item>";
    }

    private static List<String> urls(List<LayoutItem> items) {
        String[] urls = new String[items.size()];
        for (int i = 0; i < urls.length; i++) {
            urls[i] = items.get(i).getUrl();
        }
        return Arrays.asList(urls);
    }

    @Test
    public void initializeDerivesSettingsFromTheBundledConfig() {
        AppConfig config = start();
        assertEquals("https://example.com/", config.mainUrl);
        assertTrue(config.bottomMenu);
        assertTrue(config.leftMenu);
        assertTrue(config.privacyStatementOpen);
        assertFalse(config.openLinksInBrowser);
        assertEquals(3, config.layoutConfig.getBottomMenu().getItems().size());
        assertEquals(2, config.layoutConfig.getLeftMenu().getItems().size());
        assertEquals(Arrays.asList("https://example.com/", "https://example.com/list", "https://example.com/member"), config.matchUrls);
        // Colour strings from the bundled config come back parsed into ARGB ints.
        assertEquals(Color.parseColor("#3F51B5"), config.navColorValue);
        assertEquals(Color.WHITE, config.navTextColorValue);
        assertEquals(Color.parseColor("#303F9F"), config.statusBarColorValue);
        // Alpha settings are held as 0 to 1 strings, the form AppUtils.parseAlpha produces.
        assertEquals("1.0", config.navBarAlphaValue);
        assertEquals("0.8", config.tabbarAlphaValue);
        assertEquals(R.drawable.js_slide, config.leftBgImageRes);
        assertEquals(12, config.iconResources.size());
        // Icon resources are keyed by number strings such as "16" and hold drawable ids.
        assertEquals(Integer.valueOf(R.drawable.js_back), config.iconResources.get("16"));
        assertEquals(3600, config.cacheTimeMillis);
        assertEquals("https://example.com/", ReplaceRules.rules.get("http://example.com/"));
        assertFalse(config.pushToAudio);
        assertFalse(config.shareInstall);
        assertEquals("#3F51B5", config.uiTheme.themeColor);
    }

    @Test
    public void onlyANewerCachedUpdateLoadsTheDownloadedLayoutAndMainUrl() throws IOException {
        String layout = "<layout><bottomMenu selectedIndex=\"1\">" + item("https://example.com/a", "js_go", "A")
                + item("https://example.com/b", "js_qr", "B") + "</bottomMenu><leftMenu>" + item("https://example.com/c", null, "C") + "</leftMenu></layout>";
        // Three stray bytes are not a serialization stream, so no update is read and the
        // downloaded layout is ignored in favour of the bundled three-item bottom menu.
        Files.write(new File(app.getCacheDir(), "bottom_json").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(app.getExternalFilesDir("xml"), "layout_Config.xml").toPath(), layout.getBytes(StandardCharsets.UTF_8));
        assertEquals(3, start().layoutConfig.getBottomMenu().getItems().size());

        // Version number 1 is not treated as newer, so the bundled layout and main URL stay.
        download(1, 1, layout);
        AppConfig config = start();
        assertEquals(3, config.layoutConfig.getBottomMenu().getItems().size());
        assertEquals("https://example.com/", config.mainUrl);

        download(2, 1, layout);
        config = start();
        assertEquals("https://example.com/new", config.mainUrl);
        // Version 2 loads the download; item B, at selectedIndex 1, is expected to carry the
        // update's main URL in place of its own.
        assertEquals(Arrays.asList("https://example.com/a", "https://example.com/new"), urls(config.layoutConfig.getBottomMenu().getItems()));
        assertEquals(1, config.layoutConfig.getLeftMenu().getItems().size());
    }

    @Test
    public void invalidItemsAreAllRemovedAndAnEmptyLeftMenuIsSwitchedOff() throws IOException {
        // B lacks an icon, C and E lack a url and f lacks a title, so each of them is expected to
        // be dropped.
        download(2, 1, "<layout><bottomMenu selectedIndex=\"3\">" + item("https://example.com/a", "js_go", "A") + item("https://example.com/b", null, "B")
                + item(null, "js_qr", "C") + item("https://example.com/d", "js_qr", "D") + "</bottomMenu><leftMenu>"
                + item(null, null, "E") + item("https://example.com/f", null, null) + "</leftMenu></layout>");
        AppConfig config = start();
        LayoutConfig.Menu bottom = config.layoutConfig.getBottomMenu();
        assertEquals(Arrays.asList("https://example.com/new", "https://example.com/d"), urls(bottom.getItems()));
        // With two bottom items left, index 3 no longer fits; the expected index is 0, the item
        // that takes the main URL.
        assertEquals(0, bottom.getSelectedIndex());
        assertTrue(config.layoutConfig.getLeftMenu().getItems().isEmpty());
        // Every left item was invalid, so the left menu is switched off as well.
        assertFalse(config.leftMenu);
    }

    @Test
    public void bottomMenuOffCollapsesToOneSelectedMainUrlItem() throws IOException {
        // is_bottom_menu 0 with no downloaded layout: the bottom menu is expected to shrink to one
        // selected item holding the main URL.
        download(2, 0, null);
        AppConfig config = start();
        assertFalse(config.bottomMenu);
        assertEquals(Arrays.asList("https://example.com/new"), urls(config.layoutConfig.getBottomMenu().getItems()));
        assertEquals(0, config.layoutConfig.getBottomMenu().getSelectedIndex());
    }

    @Test
    public void ipListIsReadFromTheDatabaseOnceAndCached() {
        AppConfig config = start();
        // ipDao is the helper onCreate just created, so rows inserted here are what getIpList
        // reads.
        SQLiteDatabase db = MainApplication.ipDao.getWritableDatabase();
        for (String ip : new String[]{"127.0.0.1", "::1", "localhost"}) {
            ContentValues values = new ContentValues();
            values.put("ip", ip);
            db.insert("ip", null, values);
            // The list is first read after two inserts, so it holds those two rows in id order.
            if (ip.equals("::1")) {
                List<IpEntity> list = config.getIpList();
                assertEquals(2, list.size());
                assertEquals("::1", list.get(1).ip);
            }
        }
        // The third insert is not seen: getIpList returns the same list object as before, cached
        // from its first call.
        assertSame(config.getIpList(), config.getIpList());
        assertEquals(2, config.getIpList().size());
    }
}
