/*
 * An immutable snapshot of a reply-viewed flag and a view count. Both are fixed in the
 * constructor, and no setter can change them.
 */
package com.landanex.user.bean;

public final class FeedbackMsgUnreadBean {

    private final boolean replyView;
    private final int viewCount;
    public FeedbackMsgUnreadBean(boolean replyView, int viewCount) {
        this.replyView = replyView;
        this.viewCount = viewCount;
    }
    public final boolean getReplyView() {
        return replyView;
    }
    public final int getViewCount() {
        return viewCount;
    }
}
