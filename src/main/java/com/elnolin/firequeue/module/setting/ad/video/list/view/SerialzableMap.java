/*
 * Wraps a map from selection key to video so that the whole selection can go into a Bundle as one
 * Serializable extra.
 */
package com.elnolin.firequeue.module.setting.ad.video.list.view;

import com.elnolin.firequeue.entity.VideoLibraryVO;

import java.io.Serializable;
import java.util.Map;

public class SerialzableMap implements Serializable {
    private Map<String, VideoLibraryVO> map;

    public Map<String, VideoLibraryVO> getMap() {
        return map;
    }

    public void setMap(Map<String, VideoLibraryVO> map) {
        this.map = map;
    }
}
