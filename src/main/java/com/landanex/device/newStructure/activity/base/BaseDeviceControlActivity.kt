/*
 * Provides the shared base for device control screens. It reads the device id and protocol list
 * from the launching Intent, and it resolves a subclass's first generic type argument to a class
 * name. It also checks whether the stored user profile is incomplete.
 */
package com.landanex.device.newStructure.activity.base

import androidx.databinding.ViewDataBinding
import com.landanex.common.base.activity.TopBarBaseActivity
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.bean.FactoryProtocolBean
import com.landanex.common.utils.UserInfoUtils
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * @description  新架构版页面基类
 */
abstract class BaseDeviceControlActivity<VM : BaseViewModel, VDB : ViewDataBinding> :
    TopBarBaseActivity<VM, VDB>() {

    /**
     * 当前控制的设备id
     */
    protected var deviceId: String? = null

    /**
     * Filled from the Intent extra "protocolList" and stays null when that extra is absent.
     */
    protected var protocolList: MutableList<FactoryProtocolBean>? = null;

    protected fun getControlClassName(clz: Class<*>): String {
        // The given class must extend a parameterized superclass, or this cast throws
        // ClassCastException; only the first type argument is read.
        val parameterizedType: ParameterizedType = clz.genericSuperclass as ParameterizedType;
        val classes: Array<Type> = parameterizedType.actualTypeArguments;
        var classStr: String = classes[0].toString();
        // For a plain class, Type.toString reads like "class com.example.Foo", so the part after
        // the space, "com.example.Foo", is returned; other forms are returned unchanged.
        if (classStr.startsWith("class")) {
            val classStrArr = classStr.split(" ");
            classStr = classStrArr[1];
        }
        return classStr;
    }



    /**
     * 获取Intent传递数据    (deviceId,protocolList)
     */
    override fun initIntentData() {
        deviceId = intent.getStringExtra("deviceId")
        protocolList =
            intent.getParcelableArrayListExtra("protocolList")
    }


    /**
     * 用户信息(身高、体重、性别、年龄)是否不完整
     */
    protected fun isEmptyUserInfo(): Boolean {
        // Height, weight, sex or age at zero or below counts as incomplete; for example, height
        // 170, weight 60, sex 1 and age 0 returns true.
        return if (UserInfoUtils.get().height.toInt() <= 0 || UserInfoUtils.get()
                .weight
                .toInt() <= 0 || UserInfoUtils.get()
                .sex <= 0 ||
            UserInfoUtils.get().age <= 0
        ) {
            true
        } else {
            false
        }

    }

}
