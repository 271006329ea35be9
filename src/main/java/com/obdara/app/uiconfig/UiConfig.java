/*
 * Model of the ui root of ui_config.xml; themeColor is colour text such as "#3F51B5".
 */
package com.obdara.app.uiconfig;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * ui_config.xml：界面主题
 */
@XStreamAlias("ui")
public class UiConfig {

    public String themeColor;   //主题色
}
