package me.zenmenia.sigma_mobile_app

import dagger.hilt.android.HiltAndroidApp

/**
 * Main entry point of the application (because of inheritance from Application,
 * Android creates this class *before* any Activity, Service, or ContentProvider.)
 *
 * В Application подключён @HiltAndroidApp (Hilt):
 * Hilt Gradle‑plugin генерирует в compile‑time класс `Hilt_SigmaApplication`,
 * который создаёт контейнер SingletonComponent с одиночками, живущими столько же,
 * сколько само приложение (@Provides @Singleton …).
 * Без @HiltAndroidApp SigmaApplication — обычный Application, и @AndroidEntryPoint
 * в MainActivity работать не будет.
 */
@HiltAndroidApp
class SigmaApplication : Hilt_SigmaApplication()
