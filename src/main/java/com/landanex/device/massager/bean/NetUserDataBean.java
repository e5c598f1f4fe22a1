/*
 * Holds a user's summary counters and three unread-message flags, and derives two display values
 * from them: isShowMsg for a message dot and getLastWeekRankStr for the weekly rank text. The
 * counters are boxed Integers starting at 0, so getters return 0 rather than null unless a setter
 * stores null; the flags start false.
 */
package com.landanex.device.massager.bean;

/**
 * 用户信息类
 */
public class NetUserDataBean {

    private Integer topicTotal = 0;

    private Integer topicFavoritesTotal = 0;

    private Integer productFavoritesTotal = 0;

    private Integer memberLevel = 0;

    private Integer bindDeviceTotal = 0;


    private Integer useTimeTotal = 0;
    private Integer useCountTotal = 0;
    private Integer lastWeekRank = 0;
    private Integer likedTotal = 0;

    //用户是否存在未读系统消息
    private boolean systemMsg;
    //用户是否存在未读话题点赞
    private boolean topicMsg;
    //用户是否存在未读提问信息
    private boolean feedbackMsg;

    public NetUserDataBean() {
    }

    public Integer getTopicTotal() {
        return topicTotal;
    }

    public void setTopicTotal(Integer topicTotal) {
        this.topicTotal = topicTotal;
    }

    public Integer getTopicFavoritesTotal() {
        return topicFavoritesTotal;
    }

    public void setTopicFavoritesTotal(Integer topicFavoritesTotal) {
        this.topicFavoritesTotal = topicFavoritesTotal;
    }

    public Integer getProductFavoritesTotal() {
        return productFavoritesTotal;
    }

    public void setProductFavoritesTotal(Integer productFavoritesTotal) {
        this.productFavoritesTotal = productFavoritesTotal;
    }

    public Integer getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(Integer memberLevel) {
        this.memberLevel = memberLevel;
    }

    public Integer getBindDeviceTotal() {
        return bindDeviceTotal;
    }

    public void setBindDeviceTotal(Integer bindDeviceTotal) {
        this.bindDeviceTotal = bindDeviceTotal;
    }

    public Integer getUseTimeTotal() {
        return useTimeTotal;
    }

    public void setUseTimeTotal(Integer useTimeTotal) {
        this.useTimeTotal = useTimeTotal;
    }

    public Integer getUseCountTotal() {
        return useCountTotal;
    }

    public void setUseCountTotal(Integer useCountTotal) {
        this.useCountTotal = useCountTotal;
    }

    /**
     * Returns the raw rank, which may be 0 or null after a setter call; getLastWeekRankStr turns
     * both cases into display text.
     */
    public Integer getLastWeekRank() {
        return lastWeekRank;
    }

    public void setLastWeekRank(Integer lastWeekRank) {
        this.lastWeekRank = lastWeekRank;
    }

    public Integer getLikedTotal() {
        return likedTotal;
    }

    public void setLikedTotal(Integer likedTotal) {
        this.likedTotal = likedTotal;
    }

    public boolean isSystemMsg() {
        return systemMsg;
    }

    public void setSystemMsg(boolean systemMsg) {
        this.systemMsg = systemMsg;
    }

    public boolean isTopicMsg() {
        return topicMsg;
    }

    public void setTopicMsg(boolean topicMsg) {
        this.topicMsg = topicMsg;
    }

    public boolean isFeedbackMsg() {
        return feedbackMsg;
    }

    public void setFeedbackMsg(boolean feedbackMsg) {
        this.feedbackMsg = feedbackMsg;
    }

    //用于是否显示消息圆点,涵盖全部消息
    public boolean isShowMsg() {
        // Any single flag is enough: only feedbackMsg set still returns true, and all three false
        // returns false.
        return systemMsg || topicMsg || feedbackMsg;
    }

    /**
     * Treats a missing or zero rank as unranked and returns "999+"; otherwise returns the number
     * as text, so a rank of 12 gives "12".
     */
    public String getLastWeekRankStr() {
        // The null test must come first: comparing a null Integer with 0 would unbox it and throw
        // NullPointerException.
        if (lastWeekRank == null || lastWeekRank == 0) {
            return "999+";
        }
        return String.valueOf(lastWeekRank);
    }

    @Override
    public String toString() {
        // Prints the nine counters and the systemMsg and topicMsg flags.
        return "UserDataOutDTO{" +
                "topicTotal=" + topicTotal +
                ", topicFavoritesTotal=" + topicFavoritesTotal +
                ", productFavoritesTotal=" + productFavoritesTotal +
                ", memberLevel=" + memberLevel +
                ", bindDeviceTotal=" + bindDeviceTotal +
                ", useTimeTotal=" + useTimeTotal +
                ", useCountTotal=" + useCountTotal +
                ", lastWeekRank=" + lastWeekRank +
                ", likedTotal=" + likedTotal +
                ", systemMsg=" + systemMsg +
                ", topicMsg=" + topicMsg +
                '}';
    }
}
