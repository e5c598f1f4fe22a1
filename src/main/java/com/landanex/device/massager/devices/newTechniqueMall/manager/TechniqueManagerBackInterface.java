/*
 * Declares setup and teardown, plus callback-based lookups of categories, techniques, recipe file
 * text and a user's saved recipe ids, which can also be replaced.
 */
package com.landanex.device.massager.devices.newTechniqueMall.manager;

import android.content.Context;

import java.util.List;

public interface TechniqueManagerBackInterface {

    void init(Context context);

    void unInit();

    void getControlCategoryList(int modeId, TechniqueCategoryListCallBack callBack);//获取分类列表

    void getControlList(int modeId,int categoryId, TechniqueListCallBack callBack);//获取手法列表
    void getControlModelData(int modeId, List<Integer> recipeIds, TechniqueFileDataCallBack callBack);//获取技术模式文件数据

    /**
     * This overload and the next differ only by callback type, so a null callback argument needs a
     * cast to compile.
     */
    void getUserControlModelList(int modeId,String modelType, UserTechniqueArrayCallBack callBack);//获取用户保存的处方ID

    void getUserControlModelList(int modeId,String modelType, UserTechniqueArrayListCallBack callBack);//获取用户保存的模式列表

    void updateUserControlModelList(int modeId,String modelType, List<Integer> recipeIds);//更新用户保存的模式列表
}
