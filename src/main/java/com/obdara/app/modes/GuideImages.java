/*
 * Each image child of the guide_images node becomes one string in images, with no wrapping list
 * element.
 */
package com.obdara.app.modes;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * config.xml 的 guide_images 节点：引导图片
 */
public class GuideImages {

    @XStreamImplicit(itemFieldName = "image")
    public List<String> images;
}
