/*
 * Holds one error entry: id, time, date, user and the error details as a JSON string. The JSON is
 * kept as opaque text that is never parsed or checked here, and each field is only stored and
 * returned.
 */
package com.landanex.common.db.entity;

public class BuriedError {

    private Long id;
    //时间戳
    private Long recordTime;
    //记录的日期
    private String recordDate;
    //userId
    private String userId;
    //埋点异常Json
    private String errorJson;

    /**
     * Positional; recordDate and userId are adjacent Strings, so swapping them compiles without
     * error.
     */
    public BuriedError(Long id, Long recordTime, String recordDate, String userId,
            String errorJson) {
        this.id = id;
        this.recordTime = recordTime;
        this.recordDate = recordDate;
        this.userId = userId;
        this.errorJson = errorJson;
    }

    /**
     * Leaves every field null, since all of them are reference types.
     */
    public BuriedError() {
    }

    public String getErrorJson() {
        return this.errorJson;
    }

    public Long getId() {
        return this.id;
    }

    public String getRecordDate() {
        return this.recordDate;
    }

    public Long getRecordTime() {
        return this.recordTime;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * Any string, including malformed JSON or null, is accepted and returned unchanged by
     * getErrorJson.
     */
    public void setErrorJson(String errorJson) {
        this.errorJson = errorJson;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public void setRecordTime(Long recordTime) {
        this.recordTime = recordTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


}
