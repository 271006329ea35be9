/*
 * One row of the ip table: its numeric id and its IP text.
 */
package com.obdara.app.db.entity;

/**
 * IP 列表的一行
 */
public class IpEntity {

    public long id;
    public String ip;

    public IpEntity(long id, String ip) {
        this.id = id;
        this.ip = ip;
    }
}
