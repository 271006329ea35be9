/*
 * Keeps one Java-serialized object per key as a file in the app's cache directory; put writes a
 * String under a key, and readObject hands back whatever object that file holds, so callers cast
 * it.
 */
package com.obdara.app.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 缓存目录中以 key 命名的文件，内容为 Java 序列化的对象
 */
public class CacheUtils {

    /**
     * key 对应的对象，没有或无法读取时为 null
     */
    public static Object readObject(Context context, String key) {
        File file = new File(context.getCacheDir(), key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存字符串，readObject 读回
     */
    public static void put(Context context, String key, String value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getCacheDir(), key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
