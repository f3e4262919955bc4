/*
 * Keeps the editable list of course validity plans and runs the course network calls for the plan
 * screen. The list always holds real plans, plus an empty placeholder entry (viewType
 * VIEW_TYPE_EMPTY, id -1) at the end while the list is small. Every mutator then recomputes which
 * plans can be deleted. Each network call shows progress, subscribes on the io scheduler and
 * observes on the ui scheduler, then hands off to a companion callback. Each callback hides
 * progress and reports to the view. Network failures save their request data in a Bundle with a
 * tag, and openWebPage later replays the request from that tag.
 */
package courseplan

import android.os.Bundle
import co.valmera.app.data.model.base.BaseResponseModel
import co.valmera.app.data.model.base.TaxGstResponseModel
import co.valmera.app.data.model.videostore.categories.GetCategoriesModel
import co.valmera.app.data.model.videostore.course.MultipleValidityModel
import co.valmera.app.data.model.videostore.overview.GetOverviewModel
import co.valmera.app.data.network.retrofit.RetrofitException
import co.valmera.app.ui.base.BasePresenter
import co.valmera.app.utils.DateUtils2
import extensions.isYesInt
import app.network.api.ApiDelegate
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import scheduler.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CoursePlanPresenter<V : CoursePlanView> @Inject constructor(
        dataManager: ApiDelegate,
        schedulerProvider: SchedulerProvider,
        compositeDisposable: CompositeDisposable
) : BasePresenter<V>(dataManager, schedulerProvider, compositeDisposable), CoursePlanContract<V> {

    /**
     * Public to Java callers; setPlans replaces the list object itself, so references taken
     * earlier may point at an old list.
     */
    @JvmField
    var plans: ArrayList<MultipleValidityModel>

    init {

        // Seeds two default plans, then the placeholder, so a new presenter starts with three
        // entries.
        plans = arrayListOf(
                MultipleValidityModel("3 months \u2022\u00a0\u20b91", 1f, 0f, 3, 2, 0, 1f, 0, 0),
                MultipleValidityModel("6 months \u2022\u00a0\u20b91", 1f, 0f, 6, 2, 1, 1f, 1, 0)
        )

        addEmptyPlan()
    }

    override fun getPlans(): ArrayList<MultipleValidityModel> {
        return plans
    }

    override fun getVisiblePlans(): ArrayList<MultipleValidityModel> {
        // Returns a new list without the placeholder; changes to it do not reach plans.
        return plans.filterTo(ArrayList()) { it.viewType != VIEW_TYPE_EMPTY }
    }

    override fun setPlans(plans: ArrayList<MultipleValidityModel>) {
        // Empties the previous list object before adopting the caller's list. The caller's list
        // itself is kept, not copied, and gets the placeholder appended.
        this.plans.clear()
        this.plans = plans

        addEmptyPlan()

        // The placeholder stays only when at most three plans were passed. For example, 3 plans
        // plus the placeholder make 4 entries, which are kept. 4 plans plus the placeholder make 5
        // entries, so the placeholder is dropped.
        if (this.plans.size > 4 && this.plans.last().viewType == VIEW_TYPE_EMPTY) {
            this.plans.removeLast()
        }
        refreshDeleteState()
    }

    override fun setHandlingFactor2(handlingFactor: Float) {
        // Sets the factor on every entry, the placeholder included.
        plans.forEach {
            it.handlingFactor = handlingFactor
        }
    }

    override fun addPlan(plan: MultipleValidityModel) {
        // A new promoted plan clears the flag on every existing plan, so the new one is the only
        // promoted plan among them.
        if (plan.isPromoted.isYesInt()) {
            plans.forEach {
                if (it.isPromoted.isYesInt()) {
                    it.isPromoted = 0
                }
            }
        }

        // Inserting at lastIndex puts the plan before the placeholder, which shifts to the end.
        // The new id is one above the current maximum; for example, ids 0, 1 and -1 give id 2.
        // When no placeholder is present, the plan is appended with its id unchanged.
        if (plans.last().viewType == VIEW_TYPE_EMPTY) {
            plans.add(plans.lastIndex, plan.apply { id = plans.maxOf { it.id } + 1 })
        } else {
            plans.add(plan)
        }

        // For example, 3 plans plus the placeholder, after an add, make 5 entries, so the
        // placeholder is removed and 4 plans remain.
        if (plans.size > 4 && plans.last().viewType == VIEW_TYPE_EMPTY) {
            plans.removeLast()
        }
        refreshDeleteState()
    }

    override fun updateCurrentPlan(plan: MultipleValidityModel) {
        if (plan.isPromoted.isYesInt()) {
            plans.forEach {
                it.isPromoted = 0
            }
        }
        // Replaces the entry whose id matches, keeping its position in the list.
        plans[plans.indexOfFirst { it.id == plan.id }] = plan
        refreshDeleteState()
    }

    override fun refreshDeleteState() {
        plans.forEach { plan ->

            if (plans.size < 4) {
                // The placeholder (id -1) is skipped and keeps its current flag.
                if (plan.id != -1) {
                    plan.deleteDisabled = true
                }
            } else {
                plan.deleteDisabled = false
            }

            // Runs after the size rule, so a promoted plan can never be deleted whatever the
            // count.
            if (plan.isPromoted.isYesInt()) {
                plan.deleteDisabled = true
            }
        }
    }

    override fun removePlan(plan: MultipleValidityModel) {
        // Removes by equality. For example, 4 plans with no placeholder drop to 3, and the
        // placeholder is added back to make 4 entries.
        plans.remove(plan)

        if (plans.size < 4) {
            if (plans.none { it.viewType == VIEW_TYPE_EMPTY }) {
                addEmptyPlan()
            }
        }

        refreshDeleteState()
    }

    /**
     * courseId and activeInstallmentId are only passed on to the success callback. When both are
     * non-null, a successful edit is followed by updateActiveInstallment.
     */
    override fun updatePlan(jsonObject: JsonObject, courseId: Int?, activeInstallmentId: Int?) {
        mvpView.showProgress()
        compositeDisposable.add(dataManager
                .editCourse(dataManager.getBaseUrl(), jsonObject)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onPlanUpdated(this, courseId, activeInstallmentId, it)
                }, {
                    onPlanUpdateError(this, jsonObject, it)
                }))
    }

    override fun updateActiveInstallment(courseId: Int?, activeInstallmentId: Int?) {
        mvpView.showProgress()
        // Sends a body built from the two ids to the deleteInstallment endpoint.
        compositeDisposable.add(dataManager
                .deleteInstallment(dataManager.getBaseUrl(), buildActiveInstallmentBody(courseId, activeInstallmentId))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onCourseUpdated(this, it)
                }, {
                    onCourseUpdateError(this, it)
                }))
    }

    override fun loadGstOptions() {
        mvpView.showProgress()
        compositeDisposable.add(dataManager
                .getTaxConfig(dataManager.getBaseUrl())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onTaxGstLoaded(this, it)
                }, {
                    onTaxGstError(this, it)
                }))
    }

    /**
     * A successful overview load also starts the first category page from its callback.
     */
    override fun loadOverview(courseId: Int, isTestSeries: Boolean) {
        mvpView.showProgress()
        compositeDisposable.add(dataManager.getCourseOverview(
                baseUrl = dataManager.getBaseUrl(),
                courseId = courseId,
                isTestSeries = isTestSeries)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onOverviewLoaded(this, it)
                }, {
                    onOverviewError(this, courseId, it)
                }))
    }

    override fun openWebPage(bundle: Bundle?, tag: String?) {
        // Replays a request saved by an error callback, choosing it by tag. The Bundle keys here
        // match the ones those callbacks write.
        when (tag) {
            API_GET_OVERVIEW -> {
                bundle?.run {
                    // A Bundle missing the id gives -1.
                    val courseId = getInt(PARAM_COURSE_ID, -1)
                    loadOverview(courseId, false)
                }
            }
            API_UPDATE_COURSE -> {
                // The saved JSON string is parsed again and sent with null ids, so a replayed edit
                // never chains the installment update. It is sent only when the saved string is
                // not empty.
                val editCourseBody = JsonParser().parse(bundle?.getString(PARAM_UPDATE_MODEL, ""))
                val notEmpty = DateUtils2.isTextNotEmpty(bundle?.getString(PARAM_UPDATE_MODEL, ""))
                if (notEmpty) {
                    updatePlan(editCourseBody as JsonObject, null, null)
                }
            }
        }
    }

    /**
     * Page -1 is the first load and sends an empty suffix; the results replace the list. Any other
     * page is sent as a bracketed suffix in categoryId, and its results are appended.
     */
    fun loadCategories(page: Int) {
        mvpView.showProgress()
        compositeDisposable.add(dataManager
                .getCategories(dataManager.getBaseUrl(), level = 0, categoryId = formatPageSuffix(page))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    onCategoriesLoaded(this, page, it)
                }, {
                    onCategoriesError(this, it)
                }))
    }

    // Appends the empty placeholder entry at the end of the plan list.
    fun addEmptyPlan() {
        // Id -1 and VIEW_TYPE_EMPTY are what refreshDeleteState, getVisiblePlans and the size
        // checks use to recognise the placeholder.
        plans.add(MultipleValidityModel("", 0f, 0f, 0, 0, 0, 0f, -1, VIEW_TYPE_EMPTY))
    }

    internal companion object {

        private const val API_GET_OVERVIEW = "API_GET_OVERVIEW"
        private const val API_UPDATE_COURSE = "API_UPDATE_COURSE"
        private const val PARAM_COURSE_ID = "PARAM_COURSE_ID"
        private const val PARAM_UPDATE_MODEL = "PARAM_UPDATE_MODEL"
        /**
         * The viewType value that marks the placeholder entry.
         */
        private const val VIEW_TYPE_EMPTY = 1

        fun onOverviewLoaded(presenter: CoursePlanPresenter<*>, getOverviewModel: GetOverviewModel) {
            // Every callback except the two course-update ones returns here when the view has
            // detached, before it touches mvpView.
            if (!presenter.isViewAttached) {
                return
            }

            presenter.mvpView.hideProgress()

            // Page -1 requests the first category page, which onCategoriesLoaded shows in place of
            // the current list.
            presenter.loadCategories(-1)

            presenter.mvpView.showOverview(getOverviewModel.overviewModel)
        }

        fun onOverviewError(presenter: CoursePlanPresenter<*>, courseId: Int, throwable: Throwable) {
            if (!presenter.isViewAttached) {
                return
            }

            presenter.mvpView.hideProgress()

            val error = throwable as? RetrofitException
            when {
                // A 406 shows the server's message. A network error saves the course id for replay
                // under API_GET_OVERVIEW. Any other error only hides progress.
                error?.statusCode == 406 -> {
                    presenter.mvpView.showErrorMessage(error.errorMessage)
                }
                error?.isNetworkError == true -> {
                    val bundle = Bundle().apply {
                        putInt(PARAM_COURSE_ID, courseId)
                    }
                    presenter.handleError(error, bundle, API_GET_OVERVIEW)
                }
            }
        }

        fun onTaxGstLoaded(presenter: CoursePlanPresenter<*>, response: TaxGstResponseModel) {
            if (!presenter.isViewAttached) {
                return
            }

            presenter.mvpView.hideProgress()

            // Options are shown only when both data and gstOptionValue are present.
            response.data?.gstOptionValue?.run {
                presenter.mvpView.showGstOptions(this)
            }
        }

        fun onTaxGstError(presenter: CoursePlanPresenter<*>, throwable: Throwable) {
            if (!presenter.isViewAttached) {
                return
            }

            presenter.mvpView.hideProgress()

            val error = throwable as? RetrofitException
            when {
                error?.statusCode == 406 -> {
                    presenter.mvpView.showErrorMessage(error.errorMessage)
                }
                else -> {
                    Bundle()
                }
            }
        }

        fun onPlanUpdated(presenter: CoursePlanPresenter<*>, courseId: Int?, activeInstallmentId: Int?, response: BaseResponseModel) {
            if (!presenter.isViewAttached) {
                return
            }

            presenter.mvpView.hideProgress()

            // Both ids present means updatePlan was called for an installment change, so the
            // second request follows. Otherwise the server message is shown.
            if (courseId != null && activeInstallmentId != null) {
                presenter.updateActiveInstallment(courseId, activeInstallmentId)
            } else {
                presenter.mvpView.showMessage2(response.message)
            }
        }

        fun onPlanUpdateError(presenter: CoursePlanPresenter<*>, updateModel: JsonObject, throwable: Throwable) {
            if (!presenter.isViewAttached) {
                return
            }

            presenter.mvpView.hideProgress()

            val error = throwable as? RetrofitException

            // A 401 stops after progress is hidden, with no message shown.
            if (error?.statusCode == 401) {
                return
            }

            // Gets null when the throwable is not a RetrofitException.
            presenter.mvpView.showErrorMessage(error?.errorMessage)

            if (error?.isNetworkError == true) {
                val bundle = Bundle().apply {
                    // The edit body is saved as a JSON string, which openWebPage parses back into
                    // an object.
                    putString(PARAM_UPDATE_MODEL, updateModel.toString())
                }
                presenter.handleError(error, bundle, API_UPDATE_COURSE)
            }
        }

        fun onCourseUpdated(presenter: CoursePlanPresenter<*>, model: BaseResponseModel) {
            presenter.mvpView.hideProgress()
            presenter.mvpView.showMessage2(model.message)
        }

        fun onCourseUpdateError(presenter: CoursePlanPresenter<*>, throwable: Throwable) {
            presenter.mvpView.hideProgress()
            presenter.handleError(throwable as? RetrofitException, null)
        }

        fun onCategoriesLoaded(presenter: CoursePlanPresenter<*>, page: Int, response: GetCategoriesModel) {
            if (!presenter.isViewAttached) {
                return
            }

            presenter.mvpView.hideProgress()

            val data = response.data
            when {
                // -1 is the first page, so it replaces the list; later pages are appended.
                page == -1 -> {
                    presenter.mvpView.showCategories(data?.categories)
                }
                else -> {
                    presenter.mvpView.appendCategories(data?.categories)
                }
            }
        }

        fun onCategoriesError(presenter: CoursePlanPresenter<*>, throwable: Throwable) {
            if (!presenter.isViewAttached) {
                return
            }

            presenter.mvpView.hideProgress()

            val error = throwable as? RetrofitException
            when {
                error?.statusCode == 406 -> {
                    presenter.mvpView.showErrorMessage(error.errorMessage)
                }
                else -> {
                    Bundle()
                }
            }
        }

    }

    fun formatPageSuffix(page: Int): String {
        // For example, page 2 gives "[2]" and page -1 gives an empty string.
        return if (page != -1) "[$page]" else ""
    }

    fun buildActiveInstallmentBody(courseId: Int?, activeInstallmentId: Int?): JsonObject {
        // Gson adds a null id as JSON null rather than leaving the key out.
        return JsonObject().apply {
            addProperty("courseId", courseId)
            addProperty("activeInstallmentId", activeInstallmentId)
        }
    }

}
