/*
 * Application class of the app; adds nothing to BaseApplication.
 */
package com.landanex.main;

import com.landanex.common.base.BaseApplication;

public final class MyApplication extends BaseApplication {

}
