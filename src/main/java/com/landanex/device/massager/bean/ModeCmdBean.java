/*
 * Carries one page of saved mode favourites, three paging counters plus a list of
 * DeviceModeFavorites, with plain accessors and Java serialization support.
 */
package com.landanex.device.massager.bean;

import java.io.Serializable;
import java.util.List;

public class ModeCmdBean implements Serializable {

    private int cpage;

    private int pageNum;

    private int total;


    /**
     * Elements are DeviceModeFavorites, the type toDeviceModeFavorites in DeviceRunParamsInDTO
     * builds, not the nested ListBean; the list stays null until set.
     */
    private List<DeviceModeFavorites> list;

    public int getCpage() {
        return cpage;
    }

    public void setCpage(int cpage) {
        this.cpage = cpage;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }


    public List<DeviceModeFavorites> getList() {
        return list;
    }

    public void setList(List<DeviceModeFavorites> list) {
        this.list = list;
    }

    /**
     * Its field names match values toDeviceModeFavorites fills in, plus userId, modePic,
     * deviceModel and pkId; it declares no accessors.
     */
    public static class ListBean implements Serializable {

        private int deviceId;
        private int heatingLevel;
        private int mode;
        private int modeId;
        private String modeName;
        private int strengthLevel;
        private int timeLevel;
        private int userId;

        private String modePic;
        private String name;
        private int deviceModel;


        private int pkId;

    }
}
