package app.di.support

/** The name [PerformancePresenter] gives its contract, [PerformanceMvpPresenter], for its views. */
interface VideoStoreFragment<V : PerformanceView> : PerformanceMvpPresenter<V>
