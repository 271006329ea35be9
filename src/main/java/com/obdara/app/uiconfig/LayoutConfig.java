/*
 * XStream model of layout_Config.xml: the layout root holds a bottomMenu and a leftMenu element,
 * each with a selectedIndex attribute and repeated item children.
 */
package com.obdara.app.uiconfig;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

/**
 * layout_Config.xml：底部菜单和侧滑菜单
 */
@XStreamAlias("layout")
public class LayoutConfig {

    /**
     * Either menu stays null when its element is absent from the XML.
     */
    private Menu bottomMenu;
    private Menu leftMenu;

    public Menu getBottomMenu() {
        return bottomMenu;
    }

    public Menu getLeftMenu() {
        return leftMenu;
    }

    public static class Menu {

        /**
         * Read from an attribute of the menu element; stays 0 when the attribute is missing.
         */
        @XStreamAsAttribute
        private int selectedIndex;

        @XStreamImplicit(itemFieldName = "item")
        private List<LayoutItem> items;

        public List<LayoutItem> getItems() {
            //没有 item 节点时 XStream 不创建列表
            if (items == null) {
                // Stored back into the field, so items added to the returned list stay in the
                // menu.
                items = new ArrayList<>();
            }
            return items;
        }

        public void setItems(List<LayoutItem> items) {
            this.items = items;
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }
    }
}
