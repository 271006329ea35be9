/*
 * Gson fills these fields by their JSON key names, and Serializable on both classes lets the whole
 * answer be kept in the cache as one Java object, as the bottom_json file in AppConfigTest holds
 * it.
 */
package com.obdara.app.modes;

import java.io.Serializable;

/**
 * 服务器的更新数据 {"datas": {"v_no": …, "is_bottom_menu": …, "mainurl": …}}
 */
public class UpdateMode implements Serializable {

    private Datas datas;

    public Datas getDatas() {
        return datas;
    }

    public static class Datas implements Serializable {

        private int v_no;   //版本号
        private int is_bottom_menu;   //0关闭底部菜单 ，1开启底部菜单
        private String mainurl;   //首页链接

        public int getV_no() {
            return v_no;
        }

        public int getIs_bottom_menu() {
            return is_bottom_menu;
        }

        public String getMainurl() {
            return mainurl;
        }
    }
}
