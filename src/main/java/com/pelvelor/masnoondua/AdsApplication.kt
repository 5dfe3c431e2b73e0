/*
 * Application subclass whose onCreate only runs the framework's default startup.
 */
package com.pelvelor.masnoondua

import android.app.Application

class AdsApplication : Application() {
    override fun onCreate() {
        super.onCreate()

    }
}
