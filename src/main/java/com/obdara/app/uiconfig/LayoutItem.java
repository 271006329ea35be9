/*
 * One entry of a bottom or left menu; with no field aliases, XStream fills each field from the
 * child element of the same name, such as url, title, icon or selectedIcon. index and selected
 * have setters only, so they can be changed but not read through this class.
 */
package com.obdara.app.uiconfig;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 底部菜单或侧滑菜单的一项
 */
@XStreamAlias("item")
public class LayoutItem {

    private String url;
    private String index;
    private boolean selected;
    private String title;
    private String icon;
    private String selectedIcon;
    private String jsFunction;
    private String function;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public String getJsFunction() {
        return jsFunction;
    }

    public String getFunction() {
        return function;
    }
}
