/*
 * Recipe id and version of a device mode, plus a change code where "0" marks a new mode and "1" an
 * updated one. equals and hashCode use recipeId alone, so match adds the version check on top.
 * clone makes a field-by-field copy.
 */
package com.landanex.device.module.conversiondata.business.device.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

/**
 * 设备模式的菜谱版本信息
 */
public class DeviceRecipeBean implements Cloneable{
    /**
     * Must be non-null before equals, hashCode or match is called, since they call methods on it.
     */
    private Integer recipeId;
    private Integer recipeVersion;

    /**
     * 当前设备模式的版本对比结果
     * <p>
     * 0: 新增<br>
     * 1: 更新<br>
     */
    @Expose(serialize = false)
    private String change;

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

    /**
     * 同时比较菜谱Id和版本号
     * */
    public boolean match(DeviceRecipeBean bean) {
        // The other bean must be non-null, and so must this bean's recipeVersion. For ids 5 and 5
        // with versions 2 and 3, equals is true but match is false.
        return bean.equals(this) && this.recipeVersion.equals(bean.recipeVersion);
    }

    /**
     * 仅以菜谱Id比较。
     *  */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof keeps subclasses from equalling this
        // class.
        if (o == null || getClass() != o.getClass()) return false;

        DeviceRecipeBean that = (DeviceRecipeBean) o;

        return recipeId.equals(that.recipeId);
    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, so equal beans hash alike.
        return recipeId.hashCode();
    }

    @Override
    public String toString() {
        return "DeviceRecipeVersion{" +
                "recipeId=" + recipeId +
                ", recipeVersion=" + recipeVersion +
                ", change=" + change +
                '}';
    }

    public boolean isUpgrade() {
        return "1".equals(change); // 更新
    }

    public boolean isNewAdd() {
        return "0".equals(change); // 新增
    }

    /**
     * All three fields hold Integer or String values, so the shallow copy shares no state that can
     * change through the copy.
     */
    @NonNull
    @Override
    public DeviceRecipeBean clone() {
        DeviceRecipeBean cloneBean = null;
        try {
            cloneBean = (DeviceRecipeBean) super.clone();
        } catch (Exception e) {
            // The fallback builds the same copy by hand from the three fields.
            cloneBean = new DeviceRecipeBean();
            cloneBean.recipeId = this.recipeId;
            cloneBean.recipeVersion = this.recipeVersion;
            cloneBean.change = this.change;
        }

        return cloneBean;
    }
}
