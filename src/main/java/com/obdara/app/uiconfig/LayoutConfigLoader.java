/*
 * Turns layout_Config.xml into a LayoutConfig from either the bundled asset or the copy in the
 * external xml folder; both feed one parse step, and any read failure, a missing external file
 * included, becomes an IllegalStateException naming the file.
 */
package com.obdara.app.uiconfig;

import android.content.Context;

import com.thoughtworks.xstream.XStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取 layout_Config.xml：assets 中的默认文件，或外部 xml 目录中下载的文件
 */
public class LayoutConfigLoader {

    private static final String FILE_NAME = "layout_Config.xml";

    public static LayoutConfig loadDefault(Context context) {
        try (InputStream in = context.getAssets().open(FILE_NAME)) {
            return parse(in);
        } catch (IOException e) {
            throw new IllegalStateException(FILE_NAME, e);
        }
    }

    public static LayoutConfig loadFromExternal(Context context) {
        try (InputStream in = new FileInputStream(new File(context.getExternalFilesDir("xml"), FILE_NAME))) {
            return parse(in);
        } catch (IOException e) {
            throw new IllegalStateException(FILE_NAME, e);
        }
    }

    private static LayoutConfig parse(InputStream in) {
        XStream xStream = new XStream();
        // Every class in the parsed tree is listed here, and XStream will not build a nested type
        // until it is added to this list.
        xStream.allowTypes(new Class<?>[]{LayoutConfig.class, LayoutConfig.Menu.class, LayoutItem.class});
        xStream.processAnnotations(LayoutConfig.class);
        // Each call parses into a new LayoutConfig instance.
        return (LayoutConfig) xStream.fromXML(in);
    }
}
