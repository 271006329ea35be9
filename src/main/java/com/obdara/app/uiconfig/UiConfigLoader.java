/*
 * Parses the bundled ui_config.xml into a new UiConfig on each call, using an XStream limited to
 * that one class and told its ui alias; a missing or unreadable asset ends in an
 * IllegalStateException naming the file.
 */
package com.obdara.app.uiconfig;

import android.content.Context;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 assets 中的 ui_config.xml
 */
public class UiConfigLoader {

    public static UiConfig load(Context context) {
        XStream xStream = new XStream();
        xStream.allowTypes(new Class<?>[]{UiConfig.class});
        xStream.processAnnotations(UiConfig.class);
        try (InputStream in = context.getAssets().open("ui_config.xml")) {
            return (UiConfig) xStream.fromXML(in);
        } catch (IOException e) {
            throw new IllegalStateException("ui_config.xml", e);
        }
    }
}
