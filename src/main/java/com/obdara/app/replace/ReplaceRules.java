/*
 * A static map shared by the app; it is null until something assigns it, which happens at app
 * start.
 */
package com.obdara.app.replace;

import java.util.Map;

/**
 * 替换规则：页面中要替换的文字及其替换值，来自 assets/replace.json
 */
public class ReplaceRules {

    public static Map<String, String> rules;
}
