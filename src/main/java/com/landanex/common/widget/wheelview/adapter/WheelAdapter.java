package com.landanex.common.widget.wheelview.adapter;

/**
 * Supplies the items a wheel shows, looked up by index.
 */
public interface WheelAdapter<T> {

    /**
     * 获取数据的数量
     * @return 数据的数量
     */
    int getItemsCount();


    /**
     * 获取给定索引的数据
     * @param index 索引
     * @return 给定的数据
     */
    T getItem(int index);


    /**
     * 获取另一个数据的索引
     * @param o 给定的数据
     * @return 给定数据的索引
     */
    int indexOf(T o);
}
