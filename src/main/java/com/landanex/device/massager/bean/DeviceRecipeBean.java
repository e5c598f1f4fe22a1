/*
 * Pairs a recipe id with its version and a change marker. equals and hashCode use recipeId alone,
 * so two beans with the same id but different versions count as one in hash-based collections.
 * match adds the version check on top of that. A change of "0" means isNewAdd and "1" means
 * isUpgrade; null or any other value means neither. clone returns a field-by-field copy.
 */
package com.landanex.device.massager.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

/**
 * 设备配方及版本号数据
 */
public class DeviceRecipeBean implements Cloneable{
    private Integer recipeId;
    private Integer recipeVersion;
    @Expose(serialize = false)
    private String change;
    
    /**
     * Checks class and id through equals, then the versions; for example, id 5 version 2 against
     * id 5 version 3 gives false. A null other, null ids or a null recipeVersion throw
     * NullPointerException.
     */
    public boolean match(DeviceRecipeBean other) {
        return other.equals(this) && recipeVersion.equals(other.recipeVersion);
    }
    
    public Integer getRecipeId() {
        return recipeId;
    }
    
    public void setRecipeId(Integer recipeId) {
        this.recipeId = recipeId;
    }
    
    public Integer getRecipeVersion() {
        return recipeVersion;
    }
    
    public void setRecipeVersion(Integer recipeVersion) {
        this.recipeVersion = recipeVersion;
    }
    
    public String getChange() {
        return change;
    }
    
    public void setChange(String change) {
        this.change = change;
    }

    @Override
    public String toString() {
        return "DeviceRecipeVersion{" +
                "recipeId=" + recipeId +
                ", recipeVersion=" + recipeVersion +
                ", change=" + change +
                '}';
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceRecipeBean that = (DeviceRecipeBean) o;
        // Compares recipeId only, and throws NullPointerException when this bean's recipeId is
        // null.
        return recipeId.equals(that.recipeId);
    }
    
    @Override
    public int hashCode() {
        return recipeId.hashCode();
    }
    
    public boolean isNewAdd() {
        return "0".equals(change);
    }
    
    public boolean isUpgrade() {
        return "1".equals(change);
    }
    
    @NonNull
    @Override
    public DeviceRecipeBean clone() {
        // super.clone succeeds because the class implements Cloneable. The catch branch builds the
        // same field copy by hand.
        try {
            return (DeviceRecipeBean) super.clone();
        } catch (Exception e) {
            DeviceRecipeBean bean = new DeviceRecipeBean();
            bean.recipeId = recipeId;
            bean.recipeVersion = recipeVersion;
            bean.change = change;
            return bean;
        }
    }
}
