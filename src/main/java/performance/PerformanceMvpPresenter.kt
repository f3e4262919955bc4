package performance

/** The name `ActivityModule` gives the performance sub-tab presenter contract, [app.di.support.PerformanceMvpPresenter]. */
typealias PerformanceMvpPresenter<V> = app.di.support.PerformanceMvpPresenter<V>
