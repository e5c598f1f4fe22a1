package com.landanex.common.widget.wheelview.interfaces;

/**
 * 对象转换成字符串数据时实现的接口
 */
public interface IPickerViewData {

    /**
     * 选择器的显示内容
     * @return 显示字符串
     */
    String getPickerViewText();
}
