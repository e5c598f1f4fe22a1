/*
 * Holds one record pairing a user id and product id with an add time and the product's display
 * fields: name, summary, series id, picture, price, buy link and recommend index. The fields are
 * read and written through plain getters and setters with no validation. Every field starts null,
 * and unboxing a null price, seriesId or recommendIndex into a primitive throws
 * NullPointerException.
 */
package com.landanex.device.massager.bean;

import java.util.Date;

public class ProductFavoritesOutDTO {
    private Long pkId;
    private Long userId;
    private Long productId;
    private Date addTime;
    private String name;
    private String summary;
    private Integer seriesId;
    private String pic;
    /**
     * Boxed Float, so null means unset. As a binary float, a price such as 19.9 is stored only
     * approximately, so exact comparisons or sums can drift.
     */
    private Float price;
    private String buyUrl;
    private Integer recommendIndex;

    public Date getAddTime() {
        return addTime;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public Long getPkId() {
        return pkId;
    }

    public Float getPrice() {
        return price;
    }

    public Long getProductId() {
        return productId;
    }

    public Integer getRecommendIndex() {
        return recommendIndex;
    }

    public Integer getSeriesId() {
        return seriesId;
    }

    public String getSummary() {
        return summary;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public void setBuyUrl(String buyUrl) {
        this.buyUrl = buyUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPkId(Long pkId) {
        this.pkId = pkId;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setRecommendIndex(Integer recommendIndex) {
        this.recommendIndex = recommendIndex;
    }

    public void setSeriesId(Integer seriesId) {
        this.seriesId = seriesId;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * String fields are wrapped in single quotes and the rest are not, so a null name prints as
     * name='null' while a null price prints as price=null.
     */
    @Override
    public String toString() {
        return "ProductFavoritesOutDTO{" +
                "pkId=" + pkId +
                ", userId=" + userId +
                ", productId=" + productId +
                ", addTime=" + addTime +
                ", name='" + name + '\'' +
                ", summary='" + summary + '\'' +
                ", seriesId=" + seriesId +
                ", pic='" + pic + '\'' +
                ", price=" + price +
                ", buyUrl='" + buyUrl + '\'' +
                ", recommendIndex=" + recommendIndex +
                '}';
    }
}
