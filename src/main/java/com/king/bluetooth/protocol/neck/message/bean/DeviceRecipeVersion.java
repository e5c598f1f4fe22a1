/*
 * Describes one recipe by id, version number and change code. equals and hashCode rest on recipeId
 * alone, so sets and maps treat two versions of one recipe as the same entry. match also demands
 * equal recipeVersion values.
 */
package com.king.bluetooth.protocol.neck.message.bean;

import androidx.annotation.NonNull;

public class DeviceRecipeVersion implements Cloneable {

    private Integer recipeId;
    private Long recipeVersion;
    private String change;

    public String getChange() {
        return this.change;
    }

    public Integer getRecipeId() {
        return this.recipeId;
    }

    public Long getRecipeVersion() {
        return this.recipeVersion;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public void setRecipeId(Integer recipeId) {
        this.recipeId = recipeId;
    }

    public void setRecipeVersion(Long recipeVersion) {
        this.recipeVersion = recipeVersion;
    }

    @Override
    public String toString() {
        return "DeviceRecipeVersion{" + "recipeId=" + recipeId + ", recipeVersion=" + recipeVersion + ", change=" + change + '}';
    }

    /**
     * Only the exact string "0" counts here, and isUpgrade checks only for "1"; null or any other
     * value makes both return false.
     */
    public boolean isNewAdd() {
        return "0".equals(change);
    }

    public boolean isUpgrade() {
        return "1".equals(change);
    }

    /**
     * Needs a non-null argument, recipeId set on both sides and a non-null recipeVersion on this
     * object. For example, id 3 version 5 matches id 3 version 5 but not id 3 version 6.
     */
    public boolean match(DeviceRecipeVersion recipeVersion) {
        return recipeVersion.equals(this) && this.recipeVersion.equals(recipeVersion.recipeVersion);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DeviceRecipeVersion that = (DeviceRecipeVersion) o;
        // recipeId must be set, since a null recipeId throws NullPointerException here and in
        // hashCode.
        return this.recipeId.equals(that.recipeId);
    }


    @Override
    public int hashCode() {
        return this.recipeId.hashCode();
    }

    @NonNull
    @Override
    public DeviceRecipeVersion clone() {
        // A shallow copy is enough because all three fields hold immutable Integer, Long and
        // String values; the catch branch builds the same copy field by field.
        DeviceRecipeVersion clone;
        try {
            clone = (DeviceRecipeVersion) super.clone();
        } catch (Exception e) {
            clone = new DeviceRecipeVersion();
            clone.recipeId = this.recipeId;
            clone.recipeVersion = this.recipeVersion;
            clone.change = this.change;
        }
        return clone;
    }
}
