/*
 * Opens ip.db at version 1 and creates a single ip table of auto-numbered rows holding IP text;
 * getAll opens a readable database and turns every row, in id order, into an IpEntity, giving an
 * empty list when the table is empty.
 */
package com.obdara.app.db.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obdara.app.db.entity.IpEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * IP 列表数据库
 */
public class IpDao extends SQLiteOpenHelper {

    public IpDao(Context context) {
        super(context, "ip.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE ip (id INTEGER PRIMARY KEY AUTOINCREMENT, ip TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<IpEntity> getAll() {
        List<IpEntity> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("ip", new String[]{"id", "ip"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                // Column indexes 0 and 1 follow the projection order id, ip.
                list.add(new IpEntity(cursor.getLong(0), cursor.getString(1)));
            }
        }
        return list;
    }
}
