/*
 * Reads massage technique data bundled in app assets under a per-language folder, parses the JSON
 * with Gson and caches the result per model id in three maps, so repeat calls skip parsing. init
 * must run first, because it creates the maps and captures the user id and language that the asset
 * paths and storage keys are built from; unInit discards both. Each lookup reports through its
 * callback before returning. A user's chosen recipe ids are kept in MMKV as one comma-joined
 * string per user, model and model type.
 */
package com.landanex.device.massager.devices.newTechniqueMall.manager;

import android.content.Context;

import com.landanex.common.utils.CollectionUtils;
import com.landanex.common.utils.GsonUtils;
import com.landanex.common.utils.Internationalization.MultiLanguages;
import com.landanex.common.utils.MmkvUtil;
import com.landanex.common.utils.ResourceUtils;
import com.landanex.common.utils.StringUtils;
import com.landanex.common.utils.UserInfoUtils;
import com.landanex.device.massager.devices.newTechniqueMall.bean.ProtocolBean;
import com.landanex.device.massager.devices.newTechniqueMall.bean.TechniqueBean;
import com.landanex.device.massager.devices.newTechniqueMall.bean.TechniqueCategoryBean;
import com.landanex.device.massager.devices.newTechniqueMall.bean.TechniqueCategoryInfoBean;
import com.landanex.device.massager.devices.newTechniqueMall.bean.TechniqueInfoBean;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TechniqueManager implements TechniqueManagerBackInterface {
    //使用对象实例管理写成单例模式
    private static TechniqueManager techniqueManagerInstance;
    //使用当前类管理获取到的所有数据   modelId   modelList
    private Map<Integer, List<TechniqueBean>> modelListHashMap;

    /**
     * Category lists per model id, filled lazily by getControlCategoryList.
     */
    private Map<Integer, List<TechniqueCategoryBean>> categoryListHashMap;

    /**
     * Protocol entry per model id, taken from modelProtocolList.json; its protocol string decides
     * how getControlModelData names recipe files.
     */
    private Map<Integer, ProtocolBean> protocolHashMap;

    /**
     * Non-null marks the manager as initialized, and init is ignored while it is set. A new user
     * or language therefore takes effect only after unInit and another init.
     */
    private Context mContext;
    //当前语言,方便拼接不同文件路径
    private String nowLanguages = "en";
    //当前用户,用于存储区分各自的列表
    private String userId = "";

    //列表配置文件信息
    private static final String bt_conf="modelProtocolList.json";
    private static final String category_modelList="category_modelList.json";
    private static final String device_model_info="device_model";
    private static final String control_ModelS="control_Models.json";
    private static final String control_model_datas="data";


    /**
     * Filled with user id, model id and model type, so user "42", model 5 and type "A" give
     * user_technique_list_42_5_A. The save method and both read methods build the key the same
     * way, so they share one stored value.
     */
    private static final String user_technique_list_key = "user_technique_list_%s_%s_%s";

    /**
     * Creates the instance lazily on first call; the maps stay null until init runs.
     */
    public static TechniqueManager getInstance() {
        if (techniqueManagerInstance == null) {
            techniqueManagerInstance = new TechniqueManager();
        }
        return techniqueManagerInstance;
    }

    @Override
    public void getControlCategoryList(int modelId, TechniqueCategoryListCallBack callBack) {
        // For language "en" and model 5, this reads en/device_model/5/category_modelList.json. The
        // asset is read on every call, even when the list is cached, and an empty read reports
        // failure before the cache is consulted.
        String category_modelList_info = ResourceUtils.readStringFromAssets(nowLanguages + File.separator + device_model_info + File.separator + modelId + File.separator+category_modelList);
        if (StringUtils.isNotEmpty(category_modelList_info)) {
            if (categoryListHashMap.size() != 0 && categoryListHashMap.get(modelId) != null) {
                callBack.onSuccess(modelId, categoryListHashMap.get(modelId));
            } else {
                // The cache key is the modelId inside the file, not the requested one. If they
                // differ, the lookup fails, and every later call parses the file again because the
                // requested key never appears.
                TechniqueCategoryInfoBean categoryInfoBean=GsonUtils.fromJson(category_modelList_info, TechniqueCategoryInfoBean.class);
                categoryListHashMap.put(categoryInfoBean.getModelId(),categoryInfoBean.getCategoryList());
                if (categoryListHashMap.get(modelId) != null) {
                    callBack.onSuccess(modelId, categoryListHashMap.get(modelId));
                } else {
                    callBack.onFailed(modelId, "未找到对应modeId的数据");
                }
            }
        } else {
            callBack.onFailed(modelId, "json数据获取失败");
        }
    }

    @Override
    public void getControlList(int modelId, int categoryId, TechniqueListCallBack callBack) {
        String control_ModelS_info = ResourceUtils.readStringFromAssets(nowLanguages + File.separator + device_model_info + File.separator + modelId + File.separator+control_ModelS);
        List<TechniqueBean> tempList = new ArrayList<>();
        if (StringUtils.isNotEmpty(control_ModelS_info)) {
            if (modelListHashMap.size() != 0 && modelListHashMap.get(modelId) != null) {
                // -1 means every technique of the model. The cached list itself is handed to the
                // callback, not a copy, so changing it changes the cache.
                if (categoryId == -1) {
                    tempList = modelListHashMap.get(modelId);
                } else {
                    // Otherwise only techniques with a matching categoryId are copied. A category
                    // with none gives an empty list through onSuccess, not onFailed.
                    for (TechniqueBean techniqueBean : modelListHashMap.get(modelId)) {
                        if (techniqueBean.getCategoryId() == categoryId) {
                            tempList.add(techniqueBean);
                        }
                    }
                }
                callBack.onSuccess(modelId, categoryId, tempList);
            } else {
                TechniqueInfoBean infoBean = GsonUtils.fromJson(control_ModelS_info, TechniqueInfoBean.class);
                modelListHashMap.put(infoBean.getModelId(), infoBean.getModelList());
                if (modelListHashMap.containsKey(modelId)) {
                    if (categoryId == -1) {
                        tempList = modelListHashMap.get(modelId);
                    } else {
                        for (TechniqueBean techniqueBean : modelListHashMap.get(modelId)) {
                            if (techniqueBean.getCategoryId() == categoryId) {
                                tempList.add(techniqueBean);
                            }
                        }
                    }
                    callBack.onSuccess(modelId, categoryId, tempList);
                } else {
                    callBack.onFailed(modelId, categoryId, "未找到对应modeId的数据");
                }
            }
        } else {
            callBack.onFailed(modelId, categoryId, "json数据获取失败");
        }
    }

    @Override
    public void getControlModelData(int modelId, List<Integer> recipeIds, TechniqueFileDataCallBack callBack) {
        //获取处方主文件夹目录
        String recipePath = nowLanguages + File.separator + device_model_info + File.separator + modelId + File.separator + control_model_datas + File.separator;
        StringBuilder fileName = new StringBuilder();
        //根据协议版本来获取路径名称进行取值
        String protocol_info = ResourceUtils.readStringFromAssets(nowLanguages + File.separator + device_model_info + File.separator + bt_conf);
        if (StringUtils.isNotEmpty(protocol_info)) {
            // The full list is parsed only when this model has no cached entry, and only its
            // matching entry is kept. A model missing from the list is re-parsed on each call.
            if (protocolHashMap.size() == 0 || protocolHashMap.get(modelId) == null) {
                Type protocolListType= GsonUtils.getListType(ProtocolBean.class);
                List<ProtocolBean> protocolList = GsonUtils.fromJson(protocol_info,protocolListType);
                for (ProtocolBean bean : protocolList) {
                    if (bean.getModelId() == modelId) {
                        protocolHashMap.put(bean.getModelId(),bean);
                        break;
                    }
                }
            }
            if (protocolHashMap.get(modelId) != null) {
                switch (protocolHashMap.get(modelId).getProtocol()) {
                    case "1.0":
                    case "0.9":
                        // For protocols 1.0 and 0.9, an id list that CollectionUtils reports empty
                        // selects 0.txt. Otherwise ids are joined with underscores in the given
                        // order, so [3, 7] gives 3_7.txt.
                        if (CollectionUtils.isEmpty(recipeIds) ) {
                            fileName.append("0.txt");
                        } else {
                            for (int i = 0; i < recipeIds.size(); i++) {
                                if (fileName.length() == 0) {
                                    fileName.append(recipeIds.get(i));
                                } else {
                                    fileName.append("_" + recipeIds.get(i));
                                }
                            }
                            fileName.append(".txt");
                        }

                        String file_data = ResourceUtils.readStringFromAssets(recipePath + fileName);
                        if (StringUtils.isNotEmpty(file_data)) {
                            callBack.onSuccess(modelId, file_data);
                        }else{
                            callBack.onFailed(modelId, "未找到对应处方数据");
                        }
                        break;
                    case "2.0":
                        // Protocol 2.0 joins ids the same way but has no 0.txt case: an empty list
                        // reads data/.txt, and the list must be non-null.
                        for (int i = 0; i < recipeIds.size(); i++) {
                            if (fileName.length() == 0) {
                                fileName.append(recipeIds.get(i));
                            } else {
                                fileName.append("_" + recipeIds.get(i));
                            }
                        }
                        file_data = ResourceUtils.readStringFromAssets(recipePath + fileName.append(".txt"));
                        if (StringUtils.isNotEmpty(file_data)) {
                            callBack.onSuccess(modelId, file_data);
                        } else {
                            callBack.onFailed(modelId, "未找到对应处方数据");
                        }
                        break;
                    // Any other protocol string fails without reading a recipe file.
                    default:
                        callBack.onFailed(modelId, "通过协议版本未匹配到功能实现");
                }
            } else {
                callBack.onFailed(modelId, "未找到对应modeId的数据");
            }
        } else {
            callBack.onFailed(modelId, "json数据获取失败");
        }
    }

    /**
     * The folder is the id up to its last underscore, so "back_knead_01" with ".png" gives
     * pic-resources/model_pic/back_knead/back_knead_01.png. An id with no underscore makes
     * lastIndexOf return -1, and substring then throws StringIndexOutOfBoundsException.
     */
    public String getImagePath(String resource_id, String suffix) {
        return "pic-resources/model_pic/" + resource_id.substring(0, resource_id.lastIndexOf("_")) + File.separator + resource_id + suffix;
    }

    /**
     * There is no folder split here, so id "back_knead_01" gives
     * pic-resources/model_svga/back_knead_01.svga.
     */
    public String getSvgaPath(String resource_id) {
        return "pic-resources/model_svga/" + resource_id + ".svga";
    }


    @Override
    public void getUserControlModelList(int modelId, String modelType, UserTechniqueArrayCallBack callBack) {
        // Returns the stored ids as strings without parsing them or checking them against any
        // cached technique list, so "3,7" gives ["3", "7"].
        String nowKey = String.format(user_technique_list_key, userId, modelId, modelType);
        String user_technique_str = (String) MmkvUtil.INSTANCE.getParam(nowKey, "");
        // An empty stored value gives an empty array.
        String[] technique_arrays = StringUtils.isNotEmpty(user_technique_str) ? user_technique_str.split(",") : new String[0];
        callBack.onSuccess(userId, modelId, modelType, technique_arrays);
    }

    @Override
    public void init(Context context) {
        if (mContext == null) {
            mContext = context;
            // Captured once, so later account or language changes are not seen until unInit and
            // init run again.
            userId = UserInfoUtils.Companion.get().getUserId();
            nowLanguages = MultiLanguages.getAppLanguage().getLanguage();
            modelListHashMap = new HashMap<>();
            categoryListHashMap = new HashMap<>();
            protocolHashMap = new HashMap<>();
        }
    }

    @Override
    public void unInit() {
        // Restores the pre-init state so the next init reads the current user and language. The
        // maps become null rather than just empty.
        mContext = null;
        userId = "";
        nowLanguages = "en";
        if (modelListHashMap != null) {
            modelListHashMap.clear();
            modelListHashMap = null;
        }
        if (categoryListHashMap != null) {
            categoryListHashMap.clear();
            categoryListHashMap = null;
        }
        if (protocolHashMap != null) {
            protocolHashMap.clear();
            protocolHashMap = null;
        }
    }

    //更新列表信息
    @Override
    public void updateUserControlModelList(int modelId, String modelType, List<Integer> recipeId) {
        String nowKey = String.format(user_technique_list_key, userId, modelId, modelType);
        String values = "";
        // Ids [3, 7] are stored as "3,7". A null or empty list stores "", which reads back as
        // no ids.
        if (CollectionUtils.isNotEmpty(recipeId)) {
            StringBuilder recipeIdStr = new StringBuilder();
            for (int i = 0; i < recipeId.size(); i++) {
                if (recipeIdStr.length() == 0) {
                    recipeIdStr.append("" + recipeId.get(i));
                } else {
                    recipeIdStr.append("," + recipeId.get(i));
                }
            }
            values = recipeIdStr.toString();
        }
        // Always writes, so an empty list overwrites earlier ids with "", which both read methods
        // treat as no ids.
        MmkvUtil.INSTANCE.setParam(nowKey, values);
    }

    @Override
    public void getUserControlModelList(int modelId, String modelType, UserTechniqueArrayListCallBack callBack){
        String nowKey = String.format(user_technique_list_key, userId, modelId, modelType);
        String user_technique_str = (String) MmkvUtil.INSTANCE.getParam(nowKey, "");
        // Splitting "" yields one empty element, which is why the emptiness check below guards the
        // parse.
        String[] technique_arrays = user_technique_str.split(",");
        List<TechniqueBean> back_techniqueList=new ArrayList<>();
        // Every path ends in onSuccess, with an empty list when nothing is stored or nothing can
        // be resolved.
        if(StringUtils.isNotEmpty(user_technique_str)){
            // Ids are resolved only against techniques that getControlList has already cached for
            // this model. If it has not run, stored ids give an empty list.
            if (modelListHashMap.size() > 0&&modelListHashMap.get(modelId)!=null) {
                List<TechniqueBean> techniqueBeanList=modelListHashMap.get(modelId);
                // The output keeps the stored id order and skips ids with no matching technique. A
                // non-numeric part makes Integer.valueOf throw NumberFormatException.
                for (String each_techiue_recipe_id : technique_arrays) {
                    for (TechniqueBean techniqueBean:techniqueBeanList){
                        if(techniqueBean.getRecipeId()==Integer.valueOf(each_techiue_recipe_id)){
                            back_techniqueList.add(techniqueBean);
                            break;
                        }
                    }
                }
                callBack.onSuccess(userId, modelId, modelType, back_techniqueList);
            } else {
                callBack.onSuccess(userId, modelId, modelType, back_techniqueList);
            }
        }else{
            callBack.onSuccess(userId, modelId, modelType, back_techniqueList);
        }

    }

}
