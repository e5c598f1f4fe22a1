package com.landanex.device.gather.inter;

import com.landanex.device.gather.bean.AllDeviceClassifyAndTechnique;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @description 获取设备技巧列表
 */
public interface IDeviceTechniqueHandle {

    /**
     * @param modelId 设备分类ID
     * @param id      技巧ID
     * @description 根据技巧ID获取技巧分类名称
     */
    @NotNull
    String getDeviceTechniqueClassifyById(@NotNull String modelId, @NotNull String id);

    /**
     * @param modelId 设备分类ID
     * @description 预拉取设备技巧库
     */
    void preloadDeviceTechnique(@NotNull String modelId);

    /**
     * @param modelId      设备分类ID
     * @param techniqueIds 技巧ID列表
     * @description 拉取指定技巧信息
     */
    @NotNull
    List<AllDeviceClassifyAndTechnique> getDeviceTechniqueList(@NotNull String modelId, @NotNull ArrayList<String> techniqueIds);

    /**
     * @param modelId 设备分类ID
     * @param id      技巧ID
     * @description 拉取指定技巧信息
     */
    @Nullable
    AllDeviceClassifyAndTechnique getDeviceTechnique(@NotNull String modelId, @NotNull String id);
}
