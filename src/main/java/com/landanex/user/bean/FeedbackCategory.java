/*
 * Pairs a nullable boxed id with a name and prints both for logging.
 */
package com.landanex.user.bean;

public class FeedbackCategory {
    private Integer pkId;
    private String name;

    public String getName() {
        return name;
    }

    public Integer getPkId() {
        return pkId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPkId(Integer pkId) {
        this.pkId = pkId;
    }

    /**
     * Builds text such as FeedbackCategory{pkId=3, name='Bug'}, and a null field prints as null.
     */
    @Override
    public String toString() {
        return "FeedbackCategory{" +
                "pkId=" + pkId +
                ", name='" + name + '\'' +
                '}';
    }
}
