/*
 * Prepares shared state once per process at start-up: it creates the IP database helper, then
 * loads the bundled config.xml into the AppConfig singleton with XStream, and only afterwards
 * calls initialize, so initialize sees the parsed values.
 */
package com.obdara.app;

import android.app.Application;

import com.obdara.app.config.AppConfig;
import com.obdara.app.db.dao.IpDao;
import com.obdara.app.modes.GuideImages;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.basic.BooleanConverter;

import java.io.IOException;
import java.io.InputStream;

public class MainApplication extends Application {

    public static IpDao ipDao;   //IP 数据库

    @Override
    public void onCreate() {
        super.onCreate();
        ipDao = new IpDao(this);
        AppConfig config = AppConfig.getInstance(this);
        XStream xStream = new XStream();
        xStream.allowTypes(new Class<?>[]{AppConfig.class, GuideImages.class});
        xStream.processAnnotations(AppConfig.class);
        xStream.registerConverter(BooleanConverter.BINARY);   //xml中布尔值为 0/1
        try (InputStream in = getAssets().open("config.xml")) {
            // Fills the existing singleton in place rather than building a new object, so later
            // getInstance calls see the parsed fields.
            xStream.fromXML(in, config);
        } catch (IOException e) {
            throw new IllegalStateException("config.xml", e);
        }
        config.initialize(this);
    }
}
