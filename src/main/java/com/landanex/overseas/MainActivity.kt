package com.landanex.overseas

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.AppUtils

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Prints the package name to standard output every time this activity is created.
        println("xyz===>${AppUtils.getAppPackageName()}")
    }
}
