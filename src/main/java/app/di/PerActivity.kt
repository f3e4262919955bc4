package app.di

import javax.inject.Scope

/** The scope of a screen's component ([AppComponent]), which depends on the app-wide @Singleton [AppDependencies]. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity
