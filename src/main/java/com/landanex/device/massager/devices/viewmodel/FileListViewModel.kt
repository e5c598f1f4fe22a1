/*
 * Holds a lazily created live list of files for observers; nothing here fills it.
 */
package com.landanex.device.massager.devices.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landanex.common.base.viewmodel.BaseViewModel
import java.io.File

class FileListViewModel : BaseViewModel() {

    val liveDataList by lazy { MutableLiveData<List<File>>() }

}
