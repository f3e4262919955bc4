/*
 * Shows one profile tab as an expandable list of info sections and routes each row action to the
 * right screen or presenter call. The presenter's fetchInfo result arrives in onInfoLoaded, which
 * rebuilds the adapter from the returned sections and expands the row at currentPosition. Edit,
 * add-parent and OTP flows start other screens; their results come back through onActivityResult,
 * which either patches one section in place or refetches. The options list, currentPosition and
 * the selected item are shared state between these callbacks. The host context must implement
 * OnInfoInteractionListener, and the presenter is injected in onCreateView before any fetch can
 * run.
 */
package app.profile.info

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.april2019.ls.R
import co.valmera.app.data.model.chat.DbParticipant
import co.valmera.app.data.model.studentprofile.MetaData
import co.valmera.app.data.model.studentprofile.Tab
import co.valmera.app.data.model.studentprofile.info.InfoAdapterModel
import co.valmera.app.data.model.studentprofile.info.InfoItemModel
import co.valmera.app.data.model.studentprofile.info.InfoResponseModel
import co.valmera.app.ui.common.chat.chatwindow.ChatWindowActivity
import co.valmera.app.ui.common.edituserprofile.EditUserProfile
import co.valmera.app.ui.common.userprofile.UserProfileActivity
import co.valmera.app.ui.common.userprofile.editparent.AddEditParentActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.FileUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import app.analytics.events.WebEngageCentralizedEvents
import app.base.BaseFragment
import app.deeplink.ErrorLogger
import app.deeplink.FileHelper
import app.di.payment.isGreaterThan
import app.di.payment.isNoInt
import app.di.payment.isNotEmpty
import app.di.payment.isYesInt
import app.download.DownloadError
import app.download.DownloadListener
import app.download.FileDownloader
import app.otp.dialog.OtpVerificationBottomSheet
import app.roadblock.ImageMessageDialog
import app.profile.infoedit.InfoEditCallback
import app.tracking.AnalyticsTracker
import app.view.RecyclerHelper
import javax.inject.Inject

class StudentInfoFragment : BaseFragment(), InfoItemListener, InfoEditCallback {

    @Inject
    lateinit var presenter: InfoPresenter<InfoItemListener>

    /**
     * Set in onAttach from the host context; gets the profile name each time a name subsection is
     * loaded or edited.
     */
    private var listener: OnInfoInteractionListener? = null

    private lateinit var adapter: InfoAdapter

    private var hintLayout: LinearLayout? = null
    private var closeHintIcon: ImageView? = null

    /**
     * Assigned on every onInfoLoaded; expandItem and onActivityResult change entries in it and
     * then notify the adapter built from it.
     */
    private lateinit var options: ArrayList<InfoAdapterModel>

    /**
     * Saved by onItemClicked so that editSelectedItem can open the editor for this row later; -1
     * in selectedIndex means no row was chosen yet.
     */
    private var selectedItem: InfoAdapterModel? = null
    private var selectedIndex: Int = -1
    /**
     * Recomputed on each row tap; it gates the OTP sheet and, for section 3 results, the success
     * toast.
     */
    private var beneficiaryNameMissing: Boolean = false
    /**
     * Index that onInfoLoaded expands after the next load; expandItem and edit results update it,
     * and reloads reset it to 1.
     */
    private var currentPosition = 0

    private var bottomSheet: BottomSheetDialog? = null
    private var editOption: TextView? = null
    private var deleteOption: TextView? = null
    private var cancelOption: TextView? = null

    override fun reloadInfo() {
        // Forces non-null metadata and userId, so this throws if the fragment has no userId; a
        // missing tab sends category -1.
        presenter.fetchInfo(getMetaData()!!.userId!!, tab?.tabCategory ?: -1)
        currentPosition = 1
    }

    interface OnInfoInteractionListener {
        fun onNameUpdated(name: String)
    }

    /**
     * Both checks must pass: a tutor must be logged in and the presenter must allow profile edits.
     */
    fun isEditable(): Boolean {
        return presenter.isTutorLoggedIn() && presenter.canEditProfile()
    }

    companion object {
        /**
         * Creates a new instance of StudentInfoFragment with the provided metadata
         * and tab configuration.
         */
        fun newInstance(data: MetaData?, tab: Tab): StudentInfoFragment {
            val args = Bundle().apply {
                putParcelable(BaseFragment.ArgKeys.dataKey(), data)
                // The tab goes in as a JSON string, not a Parcelable, so it must stay serializable
                // by Gson.
                putString(BaseFragment.ArgKeys.tabKey(), Gson().toJson(tab, Tab::class.java))
            }
            return StudentInfoFragment().apply {
                arguments = args
            }
        }
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            showProgressDialog()
        } else {
            val swipeLayout = findCachedView(R.id.swipe_refresh_layout) as SwipeRefreshLayout
            // Loading false turns the swipe spinner on if it is not already refreshing; true shows
            // the progress dialog.
            if (!swipeLayout.isRefreshing) {
                swipeLayout.isRefreshing = true
            }
        }
    }

    override fun onChatClicked(infoModel: InfoItemModel) {
        trackEvent("profile_chat_click")
        // Forces a non-null id, so a chat row without an id throws here.
        openChatWindow(infoModel.subSectionName.orEmpty(), infoModel.id!!, infoModel.iconUrl.orEmpty())
    }

    /**
     * Only the email, mobile and SMS field types act; any other type, or a null value, does
     * nothing.
     */
    override fun onContactClicked(type: String, value: String?) {
        if (type == AppConstants.FieldType.EMAIL.value) {
            value?.let { ErrorLogger.sendEmail(requireContext(), it) }
        } else if (type == AppConstants.FieldType.MOBILE.value) {
            value?.let { ErrorLogger.dialPhone(requireContext(), it) }
        } else if (type == AppConstants.FieldType.SMS.value) {
            value?.let { ErrorLogger.sendSms(requireContext(), it) }
        }
    }

    override fun hideLoading(isLoading: Boolean) {
        if (isLoading) {
            dismissProgressDialog()
        } else {
            // The safe cast lets this run after the view is gone, when the lookup yields null.
            val swipeLayout = findCachedView(R.id.swipe_refresh_layout) as? SwipeRefreshLayout
            swipeLayout?.let {
                if (it.isRefreshing) it.isRefreshing = false
            }
        }
    }

    /**
     * Must run before any presenter call; loadInfoIfReady checks this via isInitialized.
     */
    private fun attachPresenter() {
        val appComponent = getActivityComponent()!!
        appComponent.inject(this)
        presenter.attachView(this)
    }

    private fun showOptionsSheet(model: InfoItemModel) {
        // The dialog is created once and reused; its content view and click listeners are replaced
        // on every call, so they always act on the model just passed in.
        if (bottomSheet == null) bottomSheet = BottomSheetDialog(requireContext())

        // Inflate the layout with two options
        val moreOptionsView = layoutInflater.inflate(R.layout.layout_bottomsheet_chats_new, null)
        editOption = moreOptionsView.findViewById(R.id.tv_option_1)
        editOption?.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_edit_pencil_grey,
            0,
            0,
            0
        )
        editOption?.text = getString(R.string.edit_parent)
        editOption?.visibility = View.VISIBLE

        deleteOption = moreOptionsView.findViewById(R.id.tv_option_2)
        deleteOption?.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_chat_delete_new,
            0,
            0,
            0
        )
        deleteOption?.text = getString(R.string.delete_parent_alert_msg)
        deleteOption?.visibility = View.VISIBLE

        cancelOption = moreOptionsView.findViewById(R.id.tv_cancel)
        cancelOption?.setOnClickListener { onCancelClicked(it) }

        bottomSheet?.setContentView(moreOptionsView)

        editOption?.setOnClickListener { onEditParentClicked(model, it) }
        deleteOption?.setOnClickListener { onDeleteParentClicked(model, it) }

        bottomSheet?.show()
    }

    override fun onOptionsClicked(infoModel: InfoItemModel) {
        showOptionsSheet(infoModel)
    }

    override fun onItemClicked(item: InfoAdapterModel, position: Int) {
        // International organisations skip the bank OTP check and go straight to the editor.
        if (presenter.getOrganizationDetails()?.isInternational.isYesInt()) {
            openEditProfile(item, position)
            return
        }
        selectedItem = item
        selectedIndex = position
        beneficiaryNameMissing = false
        // A beneficiary_name subsection with a null or empty value marks the name as missing,
        // which skips the OTP sheet.
        item.subSections?.forEach {
            if ("beneficiary_name".equals(it.key, ignoreCase = true)) {
                if (it.value == null || (it.value?.isEmpty() == true)) {
                    beneficiaryNameMissing = true
                }
            }
        }
        // When the stored number passes the isGreaterThan(12) check, its first three characters
        // are dropped, so 13 characters become 10; any exception leaves an empty string, which
        // skips the OTP sheet.
        val mobileNumber = try { if (presenter.getMobileNumber()?.length.isGreaterThan(12)) presenter.getMobileNumber()?.removeRange(0, 3) else presenter.getMobileNumber() } catch (e: Exception) { e.printStackTrace(); "" }
        // The OTP sheet opens only for a Bank Details section with a beneficiary name, a usable
        // mobile number and a non-international organisation; otherwise the editor opens directly.
        if (!beneficiaryNameMissing && item.sectionName.contains("Bank Details") && mobileNumber.isNotEmpty() && presenter.getOrganizationDetails()?.isInternational.isNoInt()){
            val updateMobileBSheet: OtpVerificationBottomSheet = OtpVerificationBottomSheet(vmFactory, null, this, "bank_update", mobileNumber)
            updateMobileBSheet.show(childFragmentManager, "OtpVerifyBottomSheet")
            return
        }
        openEditProfile(item, position)
    }

    override fun onDownloadClicked(position: Int, item: InfoItemModel) {
        // Without the storage permission nothing downloads now; permissions are requested with
        // code 1002 instead.
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            downloadAndOpenFile(item, position)
        } else {
            val permissionList =
                presenter.requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            requestPermissionsLegacy(1002, *permissionList)
        }
    }

    override fun onAddParentClicked() {
        val intent = Intent(requireContext(), AddEditParentActivity::class.java)
        intent.putExtra("EXTRA_STUDENT_ID", getMetaData()?.studentId)
        // Request code 101 makes onActivityResult refetch the list and expand index 1.
        startActivityForResult(intent, 101)
    }

    private fun onCancelClicked(view: View) {
        bottomSheet?.dismiss()
    }

    private fun onEditParentClicked(parent: InfoItemModel, view: View) {
        bottomSheet?.dismiss()
        val intent = Intent(requireContext(), AddEditParentActivity::class.java)
        intent.putExtra("EXTRA_STUDENT_ID", getMetaData()?.studentId)
        // The parent's fields are copied into extras so the form opens prefilled; request code 101
        // refetches on success.
        intent.putExtra("EXTRA_PARENT_ID", parent.id)
        intent.putExtra("EXTRA_USER_NAME", parent.subSectionName)
        intent.putExtra("EXTRA_USER_NUMBER", parent.value)
        intent.putExtra("EXTRA_USER_EMAIL", parent.value2)
        intent.putExtra("SIGNED_UP_KEY", parent.signedUp)
        startActivityForResult(intent, 101)
    }

    private fun onDeleteParentClicked(parent: InfoItemModel, view: View) {
        context?.let { context ->
            bottomSheet?.dismiss()
            // Deletion runs only after the user confirms; cancel only logs an analytics event.
            ImageMessageDialog(
                context,
                1,
                R.drawable.ic_delete_dialog,
                getString(R.string.delete_confirmation),
                String.format(
                    getString(R.string.you_are_about_to_remove_name),
                    parent.subSectionName.orEmpty()
                ),
                getString(R.string.remove_caps),
                object : ImageMessageDialog.ButtonListener {
                    override fun onCancel(pos: Int) {
                        AnalyticsTracker.trackEvent("Profile_Delete Cancel",
                            HashMap<String, Any>(), requireContext())
                    }

                    override fun onConfirm(pos: Int) {
                        // Missing student or parent ids are sent as -1.
                        presenter.deleteParent(getMetaData()?.studentId ?: -1, parent.parentId ?: -1)
                    }
                }
            ).show()
        }
    }

    private fun downloadAndOpenFile(it: InfoItemModel, position: Int) {
        if (!it.value.isNullOrEmpty()) {
            val fileUrl = it.value!!
            val downloadDirectoryUrl = FileHelper.getDownloadDirectory(requireContext())
            // The name is everything after the last slash, so ".../docs/a.pdf" gives "a.pdf"; the
            // same name is used to look up the local copy.
            val fileName = fileUrl.substring(fileUrl.lastIndexOf("/") + 1)
            val filesLocal = FileHelper.getFile(this.requireContext(), fileName)
            // Downloads only when a local path exists but no file is there; an existing file is
            // opened directly.
            if (filesLocal != null && !filesLocal.exists()) {
                setLoading(true)
                downloadDirectoryUrl?.let {
                    FileDownloader.download(
                        fileUrl,
                        downloadDirectoryUrl,
                        fileName
                    ).build()
                        .start(object : DownloadListener {
                            override fun onError(error: DownloadError) {
                                // Passing true dismisses the progress dialog that setLoading(true)
                                // showed.
                                hideLoading(true)
                                Toast.makeText(
                                    requireContext(),
                                    getString(
                                        R.string.error_while_downloading_file
                                    ),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }

                            override fun onComplete() {
                                hideLoading(true)
                                val downloadedFile = FileHelper.getFile(requireContext(), fileName)
                                downloadedFile?.let {
                                    FileUtils.openFile(requireContext(), it)
                                }
                            }
                        })
                }
            } else {
                filesLocal?.let { FileUtils.openFile(requireContext(), it) }
            }
        } else if(it.isValueEditable == AppConstants.YesNo.YES.value) {
            adapter.startEditing(position)
        } else {
            showToastRes(R.string.you_dont_have_permission)
        }
    }

    private fun trackEvent(event: String) {
        // Each event sent through here carries the same screen_name property.
        val commonEventMap = HashMap<String, Any>()
        commonEventMap["screen_name"] = "user_profile_screen"
        WebEngageCentralizedEvents.trackEvent(event, commonEventMap, requireContext())
    }

    private fun openChatWindow(senderName: String, senderId: Int, senderPhotoUrl: String) {
        val intent = Intent(requireContext(), ChatWindowActivity::class.java)
        // The chat screen gets the peer as a DbParticipant built from the row's name, id and icon.
        val participant = DbParticipant()
        participant.name = senderName
        participant.userId = senderId
        participant.imageUrl = senderPhotoUrl
        intent.putExtra("Participant_Parcel", participant)
        startActivity(intent)
    }

    override fun openUserProfile(id: Int) {
        val mIntent = Intent(activity, UserProfileActivity::class.java)
        // The id is sent as a String extra, not an Int.
        mIntent.putExtra("EXTRA_USER_ID", id.toString())
        startActivity(mIntent)
    }

    private fun openEditProfile(model: InfoAdapterModel?, position: Int) {
        val intent = Intent(requireContext(), EditUserProfile::class.java)
        // The model is wrapped in a Bundle under the same key that onActivityResult reads it back
        // from; request code 1001 marks this result.
        intent.putExtra(EditUserProfile.bundleKey(),
            android.os.Bundle().apply { putParcelable(EditUserProfile.bundleKey(), model) })
        intent.putExtra(EditUserProfile.userIdKey(), getMetaData()?.userId)
        intent.putExtra(EditUserProfile.positionKey(), position)
        startActivityForResult(intent, 1001)
    }

    override fun loadInfoIfReady() {
        // The presenter is lateinit, so this does nothing until attachPresenter has injected it.
        if (::presenter.isInitialized) {
            presenter.fetchInfo(getMetaData()!!.userId!!, tab?.tabCategory ?: -1)
            showProgress(true)
        }
    }

    override fun editSelectedItem() {
        // Reuse the existing logic to open the edit screen
        selectedItem?.let { previouslySelected ->
            openEditProfile(previouslySelected, selectedIndex)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful edit results with data are handled; the edited model and its list
        // position come back in the same extras that openEditProfile set.
        if (requestCode == 1001 && resultCode == android.app.Activity.RESULT_OK && data != null) {
            val model =
                data.getBundleExtra(EditUserProfile.bundleKey())
                    ?.getParcelable<InfoAdapterModel>(EditUserProfile.bundleKey())
            val position = data.getIntExtra(EditUserProfile.positionKey(), -1)
            // Section 3 is refetched instead of patched in place; currentPosition keeps the edited
            // row expanded, and the return skips the in-place update below.
            if (model != null && model.sectionId == 3) {
                if (beneficiaryNameMissing) {
                    showToast(getString(R.string.information_updated_successfully))
                }
                getMetaData()?.userId?.let {
                    presenter.fetchInfo(it, tab?.tabCategory ?: -1)
                    currentPosition = position
                    return
                }
            }
            if (model != null && position > -1) {
                // Otherwise the edited section replaces its old entry and stays expanded.
                model.isExpended = true
                options[position] = model
                adapter.notifyItemChanged(position)
                model.subSections?.forEach { subSection ->
                    if (model.sectionId == 1) {
                        if (subSection.subSectionName.equals("name", ignoreCase = true) && !TextUtils.isEmpty(subSection.value)) {
                            listener?.onNameUpdated(subSection.value!!)
                            if (getMetaData()?.userId == presenter.getLoggedInUser().id) presenter.updateName(subSection.value!!)
                        }
                        if (subSection.subSectionName.equals("about", ignoreCase = true)) {
                            // return@forEach skips only this subsection, so the loop goes on with
                            // the rest.
                            if (getMetaData()?.userId != presenter.getLoggedInUser().id) return@forEach
                            if (!TextUtils.isEmpty(subSection.value)) presenter.updateAbout(subSection.value!!)
                        }
                    }
                }
            }
        }
        // Results from the add or edit parent screen refetch the whole list.
        if (requestCode == 101 && resultCode == android.app.Activity.RESULT_OK) {
            presenter.fetchInfo(getMetaData()!!.userId!!, tab?.tabCategory ?: -1)
            currentPosition = 1
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that lacks the listener fails at attach time with a RuntimeException.
        if (context !is OnInfoInteractionListener) {
            throw RuntimeException(
                context.toString() + " must implement OnFragmentInteractionListener"
            )
        }
        listener = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection happens before inflation so the presenter is ready when setupViews runs.
        attachPresenter()
        return inflater.inflate(R.layout.fragment_student_info, container, false)
    }

    override fun onInfoLoaded(infoResponseModel: InfoResponseModel) {
        // The hint shows only when a tutor is logged in, the presenter allows it and the viewed
        // profile is a student's.
        if (presenter.isTutorLoggedIn() && presenter.shouldShowHint() && getMetaData()?.type?.equals(AppConstants.UserType.STUDENT.value) == true) {
            hintLayout?.visibility = View.VISIBLE
            closeHintIcon?.setOnClickListener { onHintCloseClicked(it) }
        }
        // Only a first section with id 1 is scanned for the name; a non-null value is sent to the
        // listener.
        if (infoResponseModel.data.responseData.size > 0 &&
            infoResponseModel.data.responseData[0].sectionId == 1
        ) {
            val subSectionList = infoResponseModel.data.responseData[0].subSections
            if (subSectionList != null && subSectionList.size > 0) {
                subSectionList.forEach { subSection ->
                    if (subSection.subSectionName.equals("name", ignoreCase = true)) {
                        subSection.value?.let { listener?.onNameUpdated(it) }
                    }
                }
            }
        }
        val infoRecyclerView = findCachedView(R.id.recyclerView) as RecyclerView
        this.options = infoResponseModel.data.responseData
        val isEditable = isEditable()
        val isTutorLoggedIn = presenter.isTutorLoggedIn()
        // Without metadata the profile counts as someone else's.
        val isOwnProfile = getMetaData()?.let { presenter.getLoggedInUser().id == it.userId } ?: false
        adapter = InfoAdapter(
            isEditable,
            isTutorLoggedIn,
            isOwnProfile,
            options,
            this
        )
        infoRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        infoRecyclerView.adapter = adapter
        // An empty list skips expansion; otherwise currentPosition decides which row opens.
        if (options.size > 0) {
            expandItem(currentPosition)
        }
    }

    /**
     * Works as a toggle: if row 2 is open, tapping 2 closes it and leaves all rows closed, while
     * tapping 4 closes 2, opens 4, stores 4 as currentPosition and scrolls to it.
     */
    override fun expandItem(position: Int) {
        val wasExpandedItem = options.find { it.isExpended }
        if (wasExpandedItem != null) {
            val previouslyExpandedPosition = options.indexOf(wasExpandedItem)
            wasExpandedItem.isExpended = false
            options[previouslyExpandedPosition] = wasExpandedItem
            // Tapping the row that is already open only closes it; nothing else opens and
            // currentPosition is unchanged.
            if (previouslyExpandedPosition == position) {
                adapter.notifyDataSetChanged()
                return
            }
        }
        options[position].isExpended = true
        options[position] = options[position]
        adapter.notifyDataSetChanged()
        currentPosition = position
        (findCachedView(R.id.recyclerView) as RecyclerView).scrollToPosition(
            position
        )
    }

    override fun setupViews(view: View) {
        (findCachedView(R.id.swipe_refresh_layout) as SwipeRefreshLayout).setOnRefreshListener {
            // Pull to refresh leaves currentPosition as it is, so the row open before the refresh
            // opens again.
            reloadProfile()
        }
        hintLayout = view.findViewById(R.id.ll_hint)
        closeHintIcon = view.findViewById(R.id.iv_close_hint)
        findCachedView(R.id.recyclerView)?.let {
            RecyclerHelper.setNestedScrollingEnabled(
                it as RecyclerView,
                false
            )
        }
        // Loads at once only when the base fragment says loading is wanted and none is already
        // running.
        if (shouldLoad && !isLoadingInProgress()) {
            loadInfoIfReady()
        }
    }

    override fun onEmpty() {
        // Intentionally left blank: no action needed when data is empty
    }

    override fun onNoData() {
        // Intentionally left blank: no action needed when no data is available
    }

    /**
     * Maps view ids to views found in the current view hierarchy.
     */
    private val viewCache = mutableMapOf<Int, View>()

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so that a later view hierarchy is not served views from the destroyed one.
        clearViewCache()
    }

    /**
     * Searches the layout only on a cache miss and caches only non-null results, so a view missing
     * now is searched for again on the next call.
     */
    fun findCachedView(id: Int): View? {
        // First, try to return it from the cache
        val cachedView = viewCache[id]
        if (cachedView != null) {
            return cachedView
        }

        // If not in cache, find it in the layout
        val foundView = view?.findViewById<View?>(id)
        if (foundView != null) {
            viewCache[id] = foundView // cache it for next time
            return foundView
        }

        return null
    }

    private fun reloadProfile() {
        // Same fetch as reloadInfo but leaves currentPosition unchanged.
        presenter.fetchInfo(getMetaData()!!.userId!!, tab?.tabCategory ?: -1)
    }

    private fun onHintCloseClicked(view: View) {
        // Hides the hint in this view; whether it shows after the next load depends on
        // presenter.shouldShowHint.
        presenter.setHintDismissed(false)
        hintLayout?.visibility = View.GONE
    }
}
