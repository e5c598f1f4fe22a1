/*
 * Keeps one in-memory friend list: setMyFriends replaces its contents, and getMyFriends returns it
 * either filtered or whole.
 */
package com.landanex.common.utils

import com.landanex.common.bean.MyFriends

/**
 * 缓存数据
 */
object CacheUtils {

    // 我的好友列表
    private val myFriendList = ArrayList<MyFriends>()

    /**
     * 获取我的好友列表
     */
    fun getMyFriends(filter: Boolean = true): List<MyFriends> {
        return if (filter) {
            myFriendList.filter { it.logout == 0 }
        } else {
            // Returns the backing list itself, so a later setMyFriends changes it.
            myFriendList
        }
    }

    /**
     * 设置我的好友列表
     */
    fun setMyFriends(friends: List<MyFriends>) {
        myFriendList.clear()
        myFriendList.addAll(friends)
    }

}
