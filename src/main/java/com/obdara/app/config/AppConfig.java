/*
 * Holds the app's settings as one shared object. XStream fills the public fields from a config XML
 * element, while fields marked XStreamOmitField are skipped by XStream and worked out at runtime.
 * getInstance builds the single instance, and its constructor picks the menu layout from an
 * external file or the bundled default. initialize must then run on that instance: it loads the UI
 * theme, prunes the bottom and left menus, and derives flags, colors, alpha strings, cache time,
 * icons and replacement rules. Update data cached under "bottom_json" can override the layout
 * source, the bottom-menu flag and the main URL when its version number is above the installed
 * app's.
 */
package com.obdara.app.config;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.obdara.app.MainApplication;
import com.obdara.app.db.entity.IpEntity;
import com.obdara.app.replace.ReplaceRules;
import com.obdara.app.modes.GuideImages;
import com.obdara.app.modes.UpdateMode;
import com.obdara.app.uiconfig.LayoutConfig;
import com.obdara.app.uiconfig.LayoutConfigLoader;
import com.obdara.app.uiconfig.LayoutItem;
import com.obdara.app.uiconfig.UiConfig;
import com.obdara.app.uiconfig.UiConfigLoader;
import com.obdara.app.utils.AppUtils;
import com.obdara.app.utils.CacheUtils;
import com.obdara.app.utils.JsonUtils;
import com.obdara.app.utils.ResourceUtils;
import com.google.gson.JsonSyntaxException;
import com.kkoecb.kwryald.R;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamOmitField;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * XStream //获取所有config_xml节点字段
 */
@XStreamAlias(value = "config")
public class AppConfig {

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    @XStreamOmitField
    private static volatile AppConfig INSTANCE;   //单例
    /**
     * Replaced on every initialize call; loadMatchUrls reads this field rather than a parameter,
     * so it must be current before that runs.
     */
    @XStreamOmitField
    private Context context;

    /**
     * Chosen once in the constructor; refreshLayout and the left-menu pruning then edit its item
     * lists in place.
     */
    @XStreamOmitField
    public LayoutConfig layoutConfig;   //底部菜单和侧滑菜单布局

    /**
     * 请使用getInstance方法获取单例对象
     *
     * @see #getInstance(Context)
     */
    private AppConfig(Context context) {
        // Stored before the layout is loaded; this context is kept until initialize replaces it.
        this.context = context;
        // Update data cached under the key "bottom_json"; a null result skips the external layout.
        UpdateMode bottom = (UpdateMode) CacheUtils.readObject(context, "bottom_json");   //获取底部json
        // The external layout is used only when all three hold: cached data exists, its version
        // number is above the installed version code, and layout_Config.xml exists under the app's
        // external "xml" files directory. For example, with installed version 5, cached v_no 6 and
        // the file present, the external layout loads; with v_no 5 the bundled default is used.
        if (bottom != null && AppUtils.getVersionCode(context) < bottom.getDatas().getV_no() && AppUtils.fileExists(context.getExternalFilesDir("xml").getAbsolutePath() + File.separator + "layout_Config.xml")) {
            layoutConfig = LayoutConfigLoader.loadFromExternal(context);   //存在 底部布局xml  排列布局
        } else {
            layoutConfig = LayoutConfigLoader.loadDefault(context);
        }
    }

    /**
     * Swaps the shared instance without running the constructor, so the replacement keeps whatever
     * layoutConfig it already holds; initialize still has to run on it to fill the derived fields.
     */
    public static void setInstance(AppConfig INSTANCE) {
        AppConfig.INSTANCE = INSTANCE;
    }

    /**
     * 获取单例对象
     *
     * @param context context
     * @return AppConfig单例对象
     */
    public static AppConfig getInstance(Context context) {
        // Double-checked locking: the outer check keeps later calls lock-free, and the inner check
        // stops two threads that both saw null from each building an instance. Only the first
        // caller's context reaches the constructor.
        if (INSTANCE == null) {
            synchronized (AppConfig.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppConfig(context);
                }
            }
        }
        // The instance returned here has not yet been through initialize, so its derived fields
        // stay at their defaults until that call.
        return INSTANCE;
    }

    /**
     * 刷新布局
     */
    private void refreshLayout(Context context) {
        UpdateMode md = (UpdateMode) CacheUtils.readObject(context, "bottom_json");   //获取底部json
        // Same version test as the constructor, minus the file check: a cached v_no above the
        // installed version code overrides the XML values of bottomMenu and mainUrl, so update
        // data alone can switch the bottom menu on or off.
        if (md != null && AppUtils.getVersionCode(context) < md.getDatas().getV_no()) {
            // An is_bottom_menu of 1 enables the menu; any other value disables it.
            bottomMenu = md.getDatas().getIs_bottom_menu() == 1;   //0关闭底部菜单 ，1开启底部菜单
            mainUrl = md.getDatas().getMainurl();  //获取首页链接
        }

        // Rebuilt on each refresh, before the bottom-menu items are examined.
        loadMatchUrls();
        // Pruning runs before the emptiness test below, so a menu whose items were all invalid
        // takes the single-item fallback path.
        removeInvalidItems();   //删除无效的item
        // Fallback: when the bottom menu is off, or on but left with no items, its list is
        // replaced by one selected item that points at mainUrl, with index 0 selected. bottomMenu
        // ends false either way.
        if (!bottomMenu || (layoutConfig != null && layoutConfig.getBottomMenu().getItems().isEmpty())) {
            layoutConfig.getBottomMenu().setSelectedIndex(0);
            List<LayoutItem> itemList = new ArrayList<>();  //底部菜单列表
            LayoutItem item = new LayoutItem(); //底部子item
            item.setUrl(mainUrl);   //主页链接
            item.setIndex("");  //index
            itemList.add(item);
            item.setSelected(true);
            layoutConfig.getBottomMenu().setItems(itemList);
            bottomMenu = false;
            return;
        }
        // Past the fallback, bottomMenu is true; this stops the method when layoutConfig is null
        // or the list is empty.
        if (!bottomMenu || layoutConfig == null || layoutConfig.getBottomMenu().getItems().isEmpty()) {
            return;
        }

        // The selected item, not always the first, receives mainUrl. An out-of-range index is
        // reset: with 3 items and selectedIndex 4 the index becomes 0 and item 0 gets the URL;
        // with selectedIndex 2, item 2 gets it.
        int currentIndex = layoutConfig.getBottomMenu().getSelectedIndex();
        LayoutItem firstItem;
        if (currentIndex <= layoutConfig.getBottomMenu().getItems().size() - 1) {
            firstItem = layoutConfig.getBottomMenu().getItems().get(currentIndex);
        } else {
            layoutConfig.getBottomMenu().setSelectedIndex(0);
            firstItem = layoutConfig.getBottomMenu().getItems().get(0);
        }
        // Overwrites whatever URL the selected tab had in the layout file with the configured main
        // page.
        firstItem.setUrl(mainUrl);  //设置主页链接
    }

    private void initLeftMenu(Context context) {
        // Pruning comes first, so a left menu holding only invalid entries ends up disabled rather
        // than shown empty.
        removeInvalidLeftMenuItems();   //移除无效的item
        if (layoutConfig.getLeftMenu().getItems().isEmpty()) {
            // Only ever turns leftMenu off; a false value from XML is never turned on here.
            leftMenu = false;
        }
    }

    /**
     * 移除无效的item
     */
    private void removeInvalidItems() {
        // Runs only while the bottom menu is enabled; when it is off, refreshLayout replaces the
        // items anyway.
        if (bottomMenu && layoutConfig != null && !layoutConfig.getBottomMenu().getItems().isEmpty()) {
            List<LayoutItem> layoutItems = layoutConfig.getBottomMenu().getItems();
            // Walks from the end so that removing index i does not shift the positions of items
            // not yet visited.
            for (int i = layoutItems.size() - 1; i >= 0; i--) {
                LayoutItem item = layoutItems.get(i);
                // An item is dropped when it has neither a URL nor a JS function, or when its
                // normal or its selected icon is missing. An item with a URL but no selected icon
                // is still removed.
                if ((TextUtils.isEmpty(item.getUrl()) &&
                        TextUtils.isEmpty(item.getJsFunction())) ||
                        TextUtils.isEmpty(item.getIcon()) ||   //tab 图片
                        TextUtils.isEmpty(item.getSelectedIcon())) {      //图片
                    layoutConfig.getBottomMenu().getItems().remove(i);
                }
            }
        }
    }

    /**
     * 移除无效的left item
     */
    private void removeInvalidLeftMenuItems() {
        // Skipped entirely when leftMenu is false, leaving the list untouched.
        if (leftMenu && layoutConfig != null && !layoutConfig.getLeftMenu().getItems().isEmpty()) {
            List<LayoutItem> layoutItems = layoutConfig.getLeftMenu().getItems();
            // Reverse loop for the same reason as in removeInvalidItems: removals do not disturb
            // indices still to be checked.
            for (int i = layoutItems.size() - 1; i >= 0; i--) {
                LayoutItem item = layoutItems.get(i);
                // A left item survives only with a URL or a function and also a non-empty title;
                // the two branches remove it for either failure. It checks getFunction, whereas
                // bottom items check getJsFunction.
                if (TextUtils.isEmpty(item.getUrl()) &&
                        TextUtils.isEmpty(item.getFunction())) {
                    layoutConfig.getLeftMenu().getItems().remove(i);
                } else if (TextUtils.isEmpty(item.getTitle())) {   //item文字为空
                    layoutConfig.getLeftMenu().getItems().remove(i);
                }
            }
        }
    }

    /**
     * 解析缓存时间
     */
    private void parseCacheTime() {
        // The cache time from XML counts only when first-launch cache clearing is enabled;
        // otherwise cacheTimeMillis is -1.
        if (clearCache) {
            long ct;
            try {
                // The string is stored as parsed, with no unit conversion. A null or non-numeric
                // value makes parseLong throw NumberFormatException, which is caught below.
                ct = Long.parseLong(cacheTime);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                ct = -1;
            }
            // Only positive values are kept: "3600" gives 3600, while "0", "-5" or "abc" all give
            // -1.
            if (ct > 0) {   //缓存时间
                cacheTimeMillis = ct;
            } else {
                cacheTimeMillis = -1;
            }
        } else {
            cacheTimeMillis = -1;
        }
    }

    /**
     * 加载匹配的URL
     */
    private void loadMatchUrls() {
        // A fresh list on every call, so repeated refreshes do not pile up duplicates. The three
        // entries keep the order main, list, member that the matchUrls field describes.
        matchUrls = new ArrayList<>();
        // Reads this.context, which initialize sets before it calls refreshLayout.
        matchUrls.add(context.getString(R.string.nativeMainMatchUrl));
        matchUrls.add(context.getString(R.string.nativeListMatchUrl));
        matchUrls.add(context.getString(R.string.nativeMemberMatchUrl));
    }

    /**
     * 加载底部按钮顶部导航按钮的图标
     */
    private void loadIconResources() {
        // Maps button-function codes, held as strings, to drawable ids; a code with no entry gives
        // null from get. Codes 6, 15 and 16 share the back icon, and codes 10 to 14 have no entry.
        iconResources = new HashMap<>();
        iconResources.put("0", R.drawable.js_share);
        iconResources.put("1", R.drawable.js_qr); //二维码
        iconResources.put("2", R.drawable.js_about);
        iconResources.put("3", R.drawable.js_clear);
        iconResources.put("4", R.drawable.js_link);
        iconResources.put("5", R.drawable.js_go);
        iconResources.put("6", R.drawable.js_back);
        iconResources.put("15", R.drawable.js_back);
        iconResources.put("16", R.drawable.js_back);
        iconResources.put("7", R.drawable.js_refresh);//刷新
        iconResources.put("8", R.drawable.js_close);//关闭
        iconResources.put("9", R.drawable.js_slide);
    }

    /**
     * 加载替換规则
     */
    private void loadReplaceRules() {
        // The rules come from the local "replace" JSON.
        String json = AppUtils.readLocalJson(context, "replace");  //本地替换json规则
        try {
            // The result goes into a static field that lives outside this object.
            ReplaceRules.rules = JsonUtils.parseReplaceRules(json);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    public AppConfig initialize(Context context) {
        // Assigned before the null check and before any loader, because loadMatchUrls and
        // loadReplaceRules read the field instead of the parameter.
        this.context = context;
        // getInstance or setInstance must have run first; this method runs on an instance but
        // checks the static one.
        if (INSTANCE == null) {
            throw new IllegalStateException("先调用getInstance()方法");
        }
        // The theme is loaded once; later calls keep the existing one.
        if (uiTheme == null) {
            uiTheme = UiConfigLoader.load(context);
        }
        // Settles bottomMenu, mainUrl and the bottom item list, which callers read once initialize
        // returns.
        refreshLayout(context);   //刷新 底部布局和left menu文字

        initLeftMenu(context);    //移除无效left menu item

        // pushToAudio is derived here and overrides any XML value: it is true only when ttsVoice
        // is on and both speech secret string resources are non-empty.
        if (!ttsVoice || TextUtils.isEmpty(context.getString(R.string.tx_tts_secret_id)) ||
                TextUtils.isEmpty(context.getString(R.string.tx_tts_secret_key))) {
            pushToAudio = false;
        } else {
            pushToAudio = true;
        }
        // Both alpha results are kept as strings, while the raw XML text stays in navBarAlpha and
        // tabbarAlpha.
        navBarAlphaValue = AppUtils.parseAlpha(navBarAlpha);
        tabbarAlphaValue = AppUtils.parseAlpha(tabbarAlpha);

        // Color.parseColor throws IllegalArgumentException on a color string it cannot read, so a
        // bad color in the config stops initialize here, before icons, cache time and rules are
        // loaded.
        parseColors(context);   //转换色号

        loadIconResources();   //顶部导航和 底部导航按钮的图标
        parseCacheTime();     //缓存时间
        loadReplaceRules();   // 替換规则

        // shareInstall is only ever cleared here: it goes false when the app key or scheme
        // resource is empty, and otherwise keeps its XML value.
        String shareAppKey = context.getResources().getString(R.string.shareinstall_appkey);  //shareInstall
        String scheme = context.getResources().getString(R.string.shareinstall_scheme);
        if (TextUtils.isEmpty(shareAppKey) || TextUtils.isEmpty(scheme)) {
            shareInstall = false;
        }
        // Returns the same instance, so the call can be chained after getInstance.
        return this;
    }

    /**
     * 获取location history url list
     *
     * @return list
     */
    public ArrayList<String> getUrlList() {
        // Returns the field itself, or null if it was never assigned, so every caller shares the
        // same list.
        return urlList;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    @XStreamOmitField
    public ArrayList<String> urlList;

    //缓存key,手动刷新缓存时+1
    @XStreamOmitField
    public String cacheKey = "";

    @XStreamOmitField
    public String pushTag; //接收某个tag的推送

    @XStreamOmitField
    public String extraData;

    /**
     * 以下变量通过.xml元素赋值
     */
    @XStreamAlias(value = "mainUrl")
    public String mainUrl; //首页链接

    @XStreamAlias(value = "is_loading")
    public boolean loading; //是否启动全屏loading 0否 1是

    /**
     * Gates parseCacheTime: when false, cacheTime is ignored and cacheTimeMillis is -1.
     */
    @XStreamAlias(value = "is_clear_cache")
    public boolean clearCache; //第一次是否清除缓存 是否清除缓存;如果设置为是，则用户第一次打开APP时自动清除缓存  0否 1是

    @XStreamAlias(value = "IsAutoClearCache")
    public boolean autoClearCache;   //自动清除缓存  0否 1是

    /**
     * Kept as text; parseCacheTime turns it into cacheTimeMillis.
     */
    @XStreamAlias(value = "CacheTime")
    public String cacheTime;     //缓存时间

    @XStreamAlias(value = "CacheLimitSize")
    public int cacheLimitSize = 100;    //自动清除缓存阈值大小

    @XStreamAlias(value = "is_Refresh")
    public boolean refresh;    // 是否支持手动刷新 0否 1是

    @XStreamAlias(value = "isSelectFolder")
    public boolean selectFolder; //文件上传是否支持本地文件选择

    @XStreamAlias(value = "file_upload_type")
    public int fileUploadType; //1:选择图像拍摄文件 2：弹出选择拍摄或者从文件夹中选择

    /**
     * Read from XML, then forced false by initLeftMenu when pruning leaves no left items.
     */
    @XStreamAlias(value = "is_left_menu")
    public boolean leftMenu; //是否启用侧滑菜单 是否启用侧滑菜单  0否 1是

    @XStreamAlias(value = "left_menu_type")
    public String leftMenuType; //R:会员中心样式   L:自定义链接样式  left_menu_type

    @XStreamAlias(value = "is_left_menu_top_image")
    public boolean leftMenuTopImage; //侧滑菜单是否显示顶部图像

    @XStreamAlias(value = "LeftBGImage")
    public String leftBgImage; //侧滑菜单背景图

    /**
     * Set by parseColors from leftBgImage through ResourceUtils.
     */
    @XStreamOmitField
    public int leftBgImageRes; //对应本地图片id

    @XStreamAlias(value = "is_left_menu_top_image_circle")
    public boolean leftMenuTopImageCircle; //侧滑菜单顶部图片是否为圆形  //0关闭 1开启

    @XStreamAlias(value = "is_guid_images")
    public boolean guideImagesEnabled; //引导图片：0关闭 1开启

    @XStreamAlias(value = "guide_images")
    public GuideImages guideImages;

    @XStreamAlias(value = "isGuideEvery")
    public boolean guideEvery; //引导图片：是否每次都显示引导页:0每次都显示  1只显示第一次  isGuideEvery

    @XStreamAlias(value = "start_page_time")
    public String startPageTime; //启动页时间：0不显示 大于等于1 显示  start_page_time

    @XStreamAlias(value = "clear_load_animation")
    public String clearLoadAnimation;  //启动页动画关闭效果：0使用系统默认 1放大隐藏 2缩小隐藏

    @XStreamAlias(value = "loadingTime_70")
    public String loadTime70;

    @XStreamAlias(value = "loadingTime_100")
    public String loadingTime100; //旋转loading动画预计加载时间;

    @XStreamAlias(value = "is_js_LeftMenu")
    public boolean jsLeftMenu; //是否启用JS菜单：0关闭 1开启

    @XStreamAlias(value = "is_js_screen")
    public boolean jsScreen; //是否启用网页截图功能  is_js_screen

    @XStreamAlias(value = "hbMark")
    public String hbMark;

    @XStreamAlias(value = "x5_video_full")
    public boolean x5VideoFull;  //X5视频控件进入全屏是否旋转为横屏

    @XStreamAlias(value = "title_text_size")
    public String titleTextSize; //标题的大小  title_text_size, 默认0 小  2 大;

    @XStreamAlias(value = "CustomUA")
    public String customUserAgent; //客户UA  UA

    @XStreamAlias(value = "is_qrcode")
    public boolean qrCode; //是否启用二维码功能   is_qrcode

    @XStreamAlias(value = "qrCallbackType")
    public String qrCallbackType; //二维码扫描回调类别   qrCallbackType

    @XStreamAlias(value = "is_ssid")
    public boolean ssid; //是否打开热点功能    is_ssid

    @XStreamAlias(value = "is_push_message")
    public boolean pushMessage; //app消息推送开关    is_push_message

    /**
     * Overwritten in initialize from ttsVoice and the two speech secret resources, so the XML
     * value does not survive.
     */
    @XStreamAlias(value = "isPushToAudio")
    public boolean pushToAudio;   //推送语音文字

    /**
     * One of three conditions that initialize checks before setting pushToAudio.
     */
    @XStreamAlias(value = "isTTSvoice")
    public boolean ttsVoice;   //是否开启语音合成

    /**
     * Gates color parsing: navColor and navTextColor are parsed only when this is true, so
     * navColorValue and navTextColorValue stay 0 otherwise.
     */
    @XStreamAlias(value = "is_nav")
    public boolean navEnabled; //导航启用开关       is_nav,0不显示 1显示

    @XStreamAlias(value = "nav_color")
    public String navColor; //导航背景颜色     nav_color

    /**
     * Derived in parseColors; see navEnabled.
     */
    @XStreamOmitField
    public int navColorValue; //转换值

    @XStreamAlias(value = "nav_text_color")
    public String navTextColor; //导航文本颜色     nav_text_color

    @XStreamOmitField
    public int navTextColorValue; //转换值

    @XStreamAlias(value = "NavigationBarColor")
    public String navigationBarColor;

    @XStreamAlias(value = "is_swipe")
    public String swipe; //是否支持左右滑动返回      is_swipe 回退控制 0不允许回退 1回退1次 2根据本地链接历史回退 3原生后退

    @XStreamAlias(value = "RightBtn")
    public String rightButton; //顶部右边显示制定按钮      RightBtn

    @XStreamAlias(value = "nav_back_icon")
    public String navBackIcon; //顶部入口页面显示返回按钮

    @XStreamAlias(value = "NavBarLeftBtnFunction")
    public String navBarLeftButtonFunction; //顶部左边区域的按钮功能  NavBarLeftBtnFunction

    @XStreamAlias(value = "NavBarRightBtnFunction")
    public String navBarRightButtonFunction; //顶部右边区域的按钮功能  NavBarRightBtnFunction

    @XStreamAlias(value = "isNavTitle")
    public boolean navTitle = true; //是否显示界面标题

    @XStreamAlias(value = "is_js_navigator")
    public boolean jsNavigator; //是否启用JS页面导航管理：0关闭 1开启  is_js_navigator

    @XStreamAlias(value = "is_js_BottomTab")
    public boolean jsBottomTab; //是否启用JS底部导航管理：0关闭 1开启  is_js_BottomTab

    @XStreamAlias(value = "apiNewWind")
    public boolean apiNewWindow; //调用自身API启动新窗口

    /**
     * Read from XML, may be overridden by cached update data, and is cleared when refreshLayout
     * installs its single-item fallback.
     */
    @XStreamAlias(value = "is_bottom_menu")
    public boolean bottomMenu; //是否启用原生底部导航：0关闭 1开启

    @XStreamAlias(value = "TabBarLineColor")
    public String tabBarLineColor; //底部导航分割线颜色     TabBarLineColor

    @XStreamAlias(value = "NavBarLineColor")
    public String navBarLineColor; //顶部导航分割线颜色     NavBarLineColor

    @XStreamAlias(value = "TabbarAlpha")
    public String tabbarAlpha; //底部导航透明度     TabbarAlpha

    /**
     * Derived in initialize from tabbarAlpha through AppUtils.parseAlpha.
     */
    @XStreamOmitField
    public String tabbarAlphaValue; //取值

    @XStreamAlias(value = "NavigationBarButtonColor")
    public int navigationBarButtonColor; //所有导航栏按钮的颜色     NavigationBarButtonColor

    /**
     * Parsed on every initialize, unlike the nav colors, so it needs a color string that
     * Color.parseColor accepts.
     */
    @XStreamAlias(value = "StatusBarColor")
    public String statusBarColor; //状态条背景颜色      StatusBarColor

    /**
     * Set by parseColors from statusBarColor.
     */
    @XStreamOmitField
    public int statusBarColorValue; //Color转换值

    @XStreamAlias(value = "stateBarTextColor")
    public int statusBarTextColor; //状态条文字颜色

    @XStreamAlias(value = "tabBackgroundType")
    public int tabBackgroundType; //TabBar 自定义背景类型:0关闭，1使用图片，2使用颜色    tabBackgroundType

    @XStreamAlias(value = "tabBackgroundImage")
    public String tabBackgroundImage; //TabBar 自定义背景图片     tabBackgroundImage

    @XStreamAlias(value = "navBackgroundType")
    public int navBackgroundType; //导航栏 自定义背景类型:0关闭，1使用图片，2使用颜色    navBackgroundType

    @XStreamAlias(value = "navBackgroundImage")
    public String navBackgroundImage; //导航栏 自定义背景图片     navBackgroundImage

    @XStreamAlias(value = "NavBarAlpha")
    public String navBarAlpha;  //导航栏 透明度       NavBarAlpha

    /**
     * Derived from navBarAlpha in initialize through AppUtils.parseAlpha.
     */
    @XStreamOmitField
    public String navBarAlphaValue;  //转换后的数值透明度       0-1.0

    @XStreamAlias(value = "upload_image_compress")
    public boolean uploadImageCompress; //图片上传之前先压缩;false否  upload_image_compress

    @XStreamAlias(value = "IsBrightness")
    public boolean brightness; //是否开启屏幕亮度设置:0禁止亮度控制  1允许亮度控制    IsBrightness

    @XStreamAlias(value = "webType")
    public String webType; //webType: 1=腾讯TBS(默认)  2=WebView

    @XStreamAlias(value = "appoint_browser")
    public String appointBrowser; //appoint_browser

    @XStreamAlias(value = "inid")
    public String installId;

    @XStreamAlias(value = "isOpenStatistics")
    public boolean statisticsOpen; //是否开启统计

    @XStreamAlias(value = "isYMStatistics")
    public boolean ymStatistics; //是否开启友盟统计

    @XStreamAlias(value = "jsAudioSwitch")
    public boolean jsAudioSwitch;

    @XStreamAlias(value = "isAudioSwitch")
    public boolean audioSwitch;

    @XStreamAlias(value = "isOpenPrivacyStatement")
    public boolean privacyStatementOpen; //隐私声明

    @XStreamAlias(value = "browserOpenPrivacy")
    public boolean openLinksInBrowser; //用浏览器打开隐私声明

    @XStreamAlias(value = "isOpenSplash")
    public boolean splashOpen; //是否显示启动页

    @XStreamAlias(value = "splashType")
    public int splashType; //启动页样式

    @XStreamAlias(value = "splashImageScaleType")
    public int splashImageScaleType; //启动页图片填充类型

    @XStreamAlias(value = "splashAnimator")
    public int splashAnimator; //启动页图片动画

    @XStreamAlias(value = "isShowSkip")
    public boolean showSkip; //启动页是否显示跳过

    @XStreamAlias(value = "enterType")
    public String enterType; //启动页后进入哪里

    @XStreamAlias(value = "is_timeout")
    public boolean timeout; //是否自定义超时时间

    @XStreamAlias(value = "hiddeLunchImgProsess")
    public String hideLaunchImageProcess;     //启动图隐藏流程

    @XStreamAlias(value = "splashWaitTime")
    public int splashWaitTime; //启动页等待时间

    @XStreamAlias(value = "exit_mode")
    public String exitMode; //退出APP方式

    @XStreamAlias(value = "is_exit_dialog")
    public boolean exitDialog; //退出时是否弹窗

    @XStreamAlias(value = "is_copyrightBtn")
    public boolean copyrightButton; //显示版权

    @XStreamAlias(value = "upload_image_compress_quality")
    public int uploadImageCompressQuality; //上传图片压缩率

    @XStreamAlias(value = "LeftBtn")
    public String leftButton; //左边返回按钮  1有 0没有

    @XStreamAlias(value = "is_portrait")
    public boolean portrait; //是否全局竖屏

    @XStreamAlias(value = "downloadOpenFileDialog")
    public boolean downloadOpenFileDialog; //下载完成弹窗   1为开启 0是关闭 仅tbs

    @XStreamAlias(value = "notNetAdName")
    public String notNetAdName;   //无网络广告名称

    @XStreamAlias(value = "isNotNetAd")
    public boolean notNetAd;   //是否开启无网络广告

    @XStreamAlias(value = "isNoNetworkToReplace")
    public boolean noNetworkToReplace;   //无网络时是否替换页面

    @XStreamAlias(value = "adveType")
    public String adveType;   //广告类型  "0":"关闭广告","1":启动页广告,"2":导航广告

    @XStreamAlias(value = "is_adve")
    public boolean adEnabled; //是否开启 启动页广告  是否开启导航广告

    @XStreamAlias(value = "isOpenADfilter")
    public boolean adFilterOpen; //是否开启广告过滤

    @XStreamAlias(value = "is_browser")
    public boolean browser; //是否启动新的内核加载

    @XStreamAlias(value = "api_adve")
    public String apiAdve;

    @XStreamAlias(value = "api_updata")
    public String apiUpdate;

    @XStreamAlias(value = "api_updata2")
    public String apiUpdate2;

    @XStreamAlias(value = "selectOpenAdlink")
    public String selectOpenAdLink;   //当选择后，广告的选择方式不在涉及  ：1直接打开链接地址 2调用安卓浏览器模式 3强制用外部浏览器

    @XStreamAlias(value = "verisonType")
    public int versionType; //0-不更新,1-强制更新(默认), 2-正常更新(用户可关闭)    verisonType

    @XStreamAlias(value = "isNetMethod")
    public boolean netMethod; //非线路请求模式下是否开启广告非线路数据请求   true异步模式   false 同步模式

    @XStreamAlias(value = "isNativeMainNav")
    public boolean nativeMainNav;

    @XStreamAlias(value = "isNativeListNav")
    public boolean nativeListNav;

    @XStreamAlias(value = "isNativeMemberNav")
    public boolean nativeMemberNav;

    @XStreamAlias(value = "isNativeLinkageNav")
    public boolean nativeLinkageNav;

    @XStreamAlias(value = "nativeMainNavColor")
    public String nativeMainNavColor;

    @XStreamAlias(value = "nativeListNavColor")
    public String nativeListNavColor;

    @XStreamAlias(value = "nativeMemberNavColor")
    public String nativeMemberNavColor;

    @XStreamAlias(value = "nativeLinkageNavColor")
    public String nativeLinkageNavColor;

    @XStreamAlias(value = "nativeMainNavLeftImg")
    public String nativeMainNavLeftImg;

    @XStreamAlias(value = "nativeListNavLeftImg")
    public String nativeListNavLeftImg;

    @XStreamAlias(value = "nativeMemberNavLeftImg")
    public String nativeMemberNavLeftImg;

    @XStreamAlias(value = "nativeMainNavLeftFuntion")
    public String nativeMainNavLeftFunction;

    @XStreamAlias(value = "nativeListNavLeftFuntion")
    public String nativeListNavLeftFunction;

    @XStreamAlias(value = "nativeMemberNavLeftFuntion")
    public String nativeMemberNavLeftFunction;

    @XStreamAlias(value = "nativeLinkageNavLeftFuntion")
    public String nativeLinkageNavLeftFunction;

    @XStreamAlias(value = "nativeMainNavRightImg")
    public String nativeMainNavRightImg;

    @XStreamAlias(value = "nativeListNavRightImg")
    public String nativeListNavRightImg;

    @XStreamAlias(value = "nativeMemberNavRightImg")
    public String nativeMemberNavRightImg;

    @XStreamAlias(value = "nativeLinkageNavRightImg")
    public String nativeLinkageNavRightImg;

    @XStreamAlias(value = "nativeMainNavRightFuntion")
    public String nativeMainNavRightFunction;

    @XStreamAlias(value = "nativeListNavRightFuntion")
    public String nativeListNavRightFunction;

    @XStreamAlias(value = "nativeMemberNavRightFuntion")
    public String nativeMemberNavRightFunction;

    @XStreamAlias(value = "nativeLinkageNavRightFuntion")
    public String nativeLinkageNavRightFunction;

    @XStreamAlias(value = "nativeMainNavTitleColor")
    public String nativeMainNavTitleColor;

    @XStreamAlias(value = "nativeListNavTitleColor")
    public String nativeListNavTitleColor;

    @XStreamAlias(value = "nativeMemberNavTitleColor")
    public String nativeMemberNavTitleColor;

    @XStreamAlias(value = "nativeLinkageNavTitleColor")
    public String nativeLinkageNavTitleColor;

    @XStreamAlias(value = "nativeMemberViewType")
    public String nativeMemberViewType;

    /**
     * Rebuilt by loadIconResources on each initialize, keyed by the function codes as strings.
     */
    @XStreamOmitField
    public Map<String, Integer> iconResources; //所有的自定义图标

    @XStreamAlias(value = "isRongYunSwitch")
    public boolean rongYunSwitch; //是否启用融云  融云系统

    @XStreamAlias(value = "is_share")
    public boolean share;   //是否开启分享

    /**
     * May be cleared by initialize when the share-install key or scheme resource is empty;
     * initialize never sets it true.
     */
    @XStreamAlias(value = "isShareInstall")
    public boolean shareInstall;   //点击安装

    /**
     * Loaded by initialize only while it is still null.
     */
    @XStreamOmitField
    public UiConfig uiTheme;

    @XStreamAlias(value = "keyListen")
    public boolean keyListen;

    @XStreamAlias(value = "isIntentExternal")
    public boolean intentExternal;  //intent://开头的自定义协议 是否自动调用外部应用

    @XStreamAlias(value = "open_new_window")
    public boolean openNewWindow;

    @XStreamAlias(value = "openRememberWindow")
    public boolean openRememberWindow;

    @XStreamAlias(value = "saveImageNameRule")
    public int saveImageNameRule; //保存图片命名规则  0时间戳   1md5

    @XStreamAlias(value = "wx_pay_notif_url")
    public String wxPayNotifUrl; //微.信支付通知地址

    @XStreamAlias(value = "wx_mch_id")
    public String wxMchId; //微.信商户号

    @XStreamAlias(value = "wx_mch_key")
    public String wxMchKey; //微.信商户密钥

    @XStreamAlias(value = "notification_icon")
    public String notificationIcon; //通知图标

    @XStreamAlias(value = "jsDownloadFile")
    public boolean jsDownloadFile; //js下载文件

    @XStreamAlias(value = "back_key_func")
    public int backKeyFunction;   //硬件按键返回键的功能

    @XStreamAlias(value = "todayOpenNumber")
    public int todayOpenNumber;     //今日第n次打开

    @XStreamAlias(value = "isTodayOpenNumber")
    public boolean todayOpenNumberEnabled;   //是否显示今日第n次打开APP

    @XStreamAlias(value = "everyPrivacyStatement")
    public boolean everyPrivacyStatement;   //是否每次都显示隐私声明

    @XStreamAlias(value = "is_login")
    public boolean loginEnabled;   //是否启用登录控制

    @XStreamAlias(value = "isAutomaticLogin")
    public boolean automaticLogin;   //是否自动登录

    @XStreamAlias(value = "is_pay")
    public boolean payEnabled;   //是否启用支付

    @XStreamAlias(value = "isInjectJS")
    public boolean injectJs;   //是否启用js注入

    @XStreamAlias(value = "userAgentType")
    public String userAgentType;   //UA方式

    @XStreamAlias(value = "jsCallNativeNav")
    public boolean jsCallNativeNav;   //通过js方式调用原生导航栏

    @XStreamAlias(value = "is_location")
    public boolean location;   //是否开启定位

    @XStreamAlias(value = "is_imei")
    public boolean imei;   //是否获取imei

    @XStreamAlias(value = "isCheckAppInstall")
    public boolean checkAppInstall;   //是否检测app安装

    @XStreamAlias(value = "is_tag_push")
    public boolean tagPush;   //针对某个tag的推送

    @XStreamAlias(value = "jsControlRefresh")
    public boolean jsControlRefresh; //JS控制刷新   jsControlRefresh

    @XStreamAlias(value = "isJsScreenshot")
    public boolean jsScreenshot; //JS截屏

    @XStreamOmitField
    public String currentUrl; //当前页面URL

    @XStreamAlias(value = "isQuickLogin")
    public boolean quickLogin;//是否开启快捷登录

    @XStreamAlias(value = "csjSplashAd")
    public boolean csjSplashAd; //开屏广告-穿山甲广告

    @XStreamAlias(value = "isFinger")
    public boolean finger; //是否开启指纹

    @XStreamAlias(value = "interceptVideo")
    public boolean interceptVideo; //是否拦截视频

    @XStreamAlias(value = "isReadResource")
    public boolean readResource;

    @XStreamAlias(value = "isReadContacts")
    public boolean readContacts; //是否读取通讯录

    @XStreamAlias(value = "isReadPhone")
    public boolean readPhone;

    @XStreamAlias(value = "permissionPattern")
    public int permissionPattern; //权限申请方式

    @XStreamAlias(value = "AboutSlideLength")
    public int aboutSlideLength;

    @XStreamAlias(value = "isLongClick")
    public boolean longClick; //是否开启长按

    @XStreamAlias(value = "isOpenLinkpage")
    public boolean linkPageOpen;

    @XStreamAlias(value = "isOpenProjection")
    public boolean projectionOpen; //是否开启投屏

    /**
     * Filled lazily by getIpList from the database.
     */
    @XStreamOmitField
    public List<IpEntity> ipList;   //IP 列表

    @XStreamOmitField
    public List<String> matchUrls;      //匹配的url头部,分别对应底部的主页,搜索,个人中心

    /**
     * -1 when caching by time is off or the configured time is missing, non-numeric or not
     * positive; otherwise the parsed number, unchanged.
     */
    @XStreamOmitField
    public long cacheTimeMillis;    //缓存时间

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setCurrentUrl(String currentUrl) {
        this.currentUrl = currentUrl;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public List<IpEntity> getIpList() {
        // A loaded list is cached and returned on later calls without another query.
        if (ipList != null) {
            return ipList;
        }
        try {
            // Queries through the DAO held statically on MainApplication.
            ipList = MainApplication.ipDao.getAll();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure null is returned and ipList stays unset, so the next call tries the query
            // again.
            return null;
        }
        // If the DAO itself returns null, the field stays null and later calls query again.
        return ipList;
    }

    @XStreamAlias(value = "txSplashAd")
    public boolean txSplashAd; //开屏广告-腾讯广告

    @XStreamAlias(value = "isOpenCsjAd")
    public boolean csjAdOpen; //是否启用穿山甲广告控件

    @XStreamAlias(value = "x5InstallFinishDialog")
    public boolean x5InstallFinishDialog; //是否启用x5内核安装完成提示

    @XStreamAlias(value = "hxSplashAd")
    public boolean hxSplashAd; //开屏广告-HX广告

    @XStreamAlias(value = "isOpenHXad")
    public boolean hxAdOpen; //HX广告开关

    @XStreamAlias(value = "mtjSwitch")
    public boolean mtjSwitch;

    @XStreamAlias(value = "isOpenZb")
    public boolean zbOpen;

    @XStreamAlias(value = "isOpenAllStorage")
    public boolean allStorageOpen;

    @XStreamAlias(value = "isSupportzoom")
    public boolean supportZoom; //是否支持双指放大缩小

    @XStreamAlias(value = "mapCoordinatesystem")
    public String mapCoordinateSystem; //地图坐标系

    @XStreamAlias(value = "isOpenTxAd")
    public boolean txAdOpen; //腾讯广告控件开关

    @XStreamAlias(value = "isOpenUPPay")
    public boolean upPayOpen; //是否开启银联支付

    @XStreamAlias(value = "isOpenMeiQiaSdk")
    public boolean meiQiaSdkOpen; //是否开启美洽SDK

    @XStreamAlias(value = "isFaceLiveness")
    public boolean faceLiveness; //人脸活体检测

    @XStreamAlias(value = "isFloatBt")
    public boolean isFloatBt; //是否显示悬浮按钮

    @XStreamAlias(value = "floatBtLocation")
    public String floatBtLocation; //悬浮按钮位置

    @XStreamAlias(value = "isBaiduAIText")
    public boolean isBaiduAIText; //是否使用百度AI文字识别

    @XStreamAlias(value = "isShareByPlatform")
    public boolean isShareByPlatform; //是否按照平台来判断分享

    @XStreamAlias(value = "jsOpenXCX")
    public boolean jsOpenXcx;

    @XStreamAlias(value = "isH5FaceVerify")
    public boolean isH5FaceVerify;

    @XStreamAlias(value = "jsButtonMethod")
    public String jsButtonMethod;   //实现底部按钮js调用方式

    @XStreamAlias(value = "load_animation")
    public String loadAnimation;   //全局loading样式

    @XStreamAlias(value = "loadType")
    public String loadType;     //loading 方式

    @XStreamAlias(value = "isAliBC")
    public boolean supportAliBC;    //是否接入阿里百川

    @XStreamAlias(value = "exit_type")
    public String exitType;    //退出方式

    @XStreamAlias(value = "longClickCopyUrl")
    public boolean longClickCopyUrl;   //长按复制链接

    @XStreamAlias(value = "longClickCopyImageUrl")
    public boolean longClickCopyImageUrl;   //长按复制图片链接

    @XStreamAlias(value = "longClickSaveImage")
    public boolean longClickSaveImage;   //长按保存图片

    @XStreamAlias(value = "isOpenMic")
    public boolean micOpen;   //是否开启麦克风入口

    @XStreamAlias(value = "isOpenSeepchRecog")
    public boolean speechRecognitionOpen;   //是否开启语音识别

    @XStreamAlias(value = "isOpenSSLCheck")
    public boolean sslCheckOpen;   //是否开启https 校验

    @XStreamAlias(value = "isOpenStep")
    public boolean stepOpen;   //是否开启步数统计

    @XStreamAlias(value = "slideHideNavWithTabBar")
    public boolean slideHideNavWithTabBar;   //滑动是否隐藏顶部导航栏和底部标签栏

    @XStreamAlias(value = "SlideHideNavWithTabLayout")
    public boolean slideHideNavWithTabLayout;   //滑动是否隐藏顶部导航栏和底部标签栏

    @XStreamAlias(value="controlHidenNavBar")
    public String  controlHiddenNavBar; //控制顶部导航

    @XStreamAlias(value="controlHidenTabBar")
    public String  controlHiddenTabBar;  //控制底部导航

    public void setTag(String tag) {
    }

    /**
     * 解析颜色字符串为十六机制颜色，其它布局应调用此方法，不要调用别自己写的
     */
    private void parseColors(Context context) {
        // Nav colors are parsed only while the nav bar is enabled, so unparseable nav colors do no
        // harm with the bar off.
        if (navEnabled) {
            navColorValue = Color.parseColor(navColor);
            navTextColorValue = Color.parseColor(navTextColor);
        }
        // The status bar color is parsed whether or not the nav bar is enabled.
        statusBarColorValue = Color.parseColor(statusBarColor);
        // Looks up a resource id by the configured background image name.
        leftBgImageRes = ResourceUtils.getResourceId(context, leftBgImage);
    }


}
