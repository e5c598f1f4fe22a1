/*
 * Holds a language code, its display name and an int check marker. The accessor names do not match
 * the fields they serve.
 */
package com.landanex.user.bean;

/**
 * 语言选择数据实体类
 */
public class LanguageBean {
    private String language;
    private String languageName;
    private int isCheck;

    public LanguageBean(String language, String languageName, int isCheck) {
        this.language = language;
        this.languageName = languageName;
        this.isCheck = isCheck;
    }


    /**
     * isCheck is an int, so callers decide which values count as checked.
     */
    public int getIsCheck() {
        return isCheck;
    }

    public String getStateName() {
        return languageName;
    }

    /**
     * Returns the language field, not a time; setTime writes that same field.
     */
    public String getTime() {
        return language;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public void setStateName(String languageName) {
        this.languageName = languageName;
    }

    public void setTime(String language) {
        this.language = language;
    }
}
