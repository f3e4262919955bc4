package profile

/** The tutor profile / add-parent presenter contract under the name ActivityModule uses. */
typealias ProfileMvpPresenter<V> = app.di.parent.ProfilePresenter<V>
