/*
 * Runs once when the process starts: it runs AppSetup, subscribes the device to the Firebase Cloud
 * Messaging topic "all", and then starts Koin with the database, network, app, context and
 * view-model modules.
 */
package com.cytafen.pushapp

import android.app.Application
import app.database.di.databaseModule
import app.database.di.networkModule
import com.google.firebase.messaging.FirebaseMessaging
import di.appModule
import di.contextModule
import di.viewModelModule
import koin.start.startKoin
import org.koin.android.ext.koin.androidContext
import setup.AppSetup

class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        AppSetup.init(this)
        FirebaseMessaging.getInstance().subscribeToTopic("all")


        startKoin {
            androidContext(this@BaseApplication)
            modules(databaseModule + networkModule + appModule + contextModule + viewModelModule)
        }

    }

}
