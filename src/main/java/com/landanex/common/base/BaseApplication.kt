/*
 * Holds one process-wide ViewModelStore and a global reference to the Application, both set in
 * onCreate, and hands startup and teardown to ViseConfig. Reading instance, appContext or
 * viewModelStore before onCreate throws, because they are lateinit.
 */
package com.landanex.common.base

import android.app.Application
import android.content.Context

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.landanex.common.utils.Internationalization.MultiLanguages

open class BaseApplication : Application(), ViewModelStoreOwner {

    companion object {
        lateinit var instance: BaseApplication
    }

    private lateinit var mAppViewModelStore: ViewModelStore
    private var mFactory: ViewModelProvider.Factory? = null

    /**
     * Created on first access and reused afterwards; AndroidViewModelFactory needs the
     * Application.
     */
    private val appFactory: ViewModelProvider.Factory
        get() {
            if (mFactory == null) {
                mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
            }
            return mFactory!!
        }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(MultiLanguages.attach(base))
    }

    /**
     * Builds a new provider on each read, but over the same store and factory, so ViewModels
     * obtained here are shared app-wide.
     */
    val appViewModelProvider: ViewModelProvider
        get() = ViewModelProvider(this, appFactory)

    override fun getViewModelStore(): ViewModelStore = mAppViewModelStore

    override fun onCreate() {
        super.onCreate()
        // Must come before ViseConfig.init, whose file downloader setup reads appContext.
        instance = this
        mAppViewModelStore = ViewModelStore()
        ViseConfig.instance.init(this)
    }

    override fun onTerminate() {
        super.onTerminate()
        ViseConfig.instance.destroy()
    }
}

val appContext: BaseApplication by lazy {
    BaseApplication.instance
}
