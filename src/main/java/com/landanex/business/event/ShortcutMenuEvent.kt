package com.landanex.business.event

// 快捷菜单事件
data class ShortcutMenuEvent(val currentTaskTitle: String = "")
