package com.landanex.business.event

// 关注好友事件
class CareForFriendsEvent(var friendUserId: String = "", var nickName: String = "")
