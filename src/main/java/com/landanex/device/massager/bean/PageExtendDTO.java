/*
 * Extends the paged result with a cache flag, which starts at 1, and a nullable lastUpdateTime
 * string, each with a plain getter and setter. The class is final, so it cannot be extended
 * further.
 */
package com.landanex.device.massager.bean;

import org.jetbrains.annotations.Nullable;

public final class PageExtendDTO<T> extends PageDTO<T> {
    public PageExtendDTO() {
    }
    
    /**
     * Starts at 1, so an instance whose flag is never set reports 1.
     */
    private int cacheFlag = 1;
    @Nullable
    private String lastUpdateTime;
    
    public final int getCacheFlag() {
        return this.cacheFlag;
    }
    
    public final void setCacheFlag(int cacheFlag) {
        this.cacheFlag = cacheFlag;
    }
    
    @Nullable
    public final String getLastUpdateTime() {
        return this.lastUpdateTime;
    }
    
    public final void setLastUpdateTime(@Nullable String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }
    
}
