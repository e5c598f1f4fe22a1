package com.landanex.common.base

import android.content.Context

/**
 * The application context, for callers that ask for it as a function.
 */
fun getAppContext(): Context = appContext
