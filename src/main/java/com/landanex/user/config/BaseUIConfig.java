package com.landanex.user.config;

/**
 * 弹窗UI配置
 */
public abstract class BaseUIConfig {
}
