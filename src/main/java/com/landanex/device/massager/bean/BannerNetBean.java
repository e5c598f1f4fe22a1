/*
 * Carries one carousel entry from the network: its image, link, type, sort order, title, and
 * publish and add timestamps. All of these are exposed through plain getters and setters. isH5
 * derives from type whether the link is an external H5 page. toString prints every field for
 * logging.
 */
package com.landanex.device.massager.bean;

import java.util.Date;

/**
 * 轮播
 */
public class BannerNetBean {


    /**
     * 轮播主键
     */
    private Integer pkId;

    /**
     * 轮播图片
     */
    private String pic;

    /**
     * 轮播类型 1:外部H5
     */
    private Integer type;
    /**
     * Compares the boxed type by unboxing, so a null type throws NullPointerException; type 1
     * gives true and any other number gives false.
     */
    public boolean isH5(){
       return type == 1;
    }

    /**
     * 轮播链接
     */
    private String url;

    /**
     * 轮播排序
     */
    private Integer sortIndex;

    /**
     * 轮播标题
     */
    private String title;

    /**
     * 轮播发布时间
     */
    private Date publishTime;

    /**
     * 轮播添加时间
     */
    private Date addTime;

    public Date getAddTime() {
        return addTime;
    }

    public String getPic() {
        return pic;
    }

    public Integer getPkId() {
        return pkId;
    }

    public Date getPublishTime() {
        return publishTime;
    }

    public Integer getSortIndex() {
        return sortIndex;
    }

    public String getTitle() {
        return title;
    }

    public Integer getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPkId(Integer pkId) {
        this.pkId = pkId;
    }

    public void setPublishTime(Date publishTime) {
        this.publishTime = publishTime;
    }

    public void setSortIndex(Integer sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Labels the output "Carousel" rather than the class name, and quotes pic and url but not
        // title.
        return "Carousel{" +
                "pkId=" + pkId +
                ", pic='" + pic + '\'' +
                ", type=" + type +
                ", url='" + url + '\'' +
                ", sortIndex=" + sortIndex +
                ", publishTime=" + publishTime +
                ", addTime=" + addTime +
                ", title=" + title +
                '}';
    }
}
