/*
 * Runs the form for creating a new homework assignment or editing an existing one. It collects
 * topic, notes, start and submission date-times, target students, option checkboxes and up to 20
 * image, document and audio attachments, then hands a freshly built AssignmentDetail to its host
 * through HomeworkSaveListener. onCreateView injects dependencies and obtains the activity-scoped
 * view model, which initViews then uses to read arguments and set up dates, lists, sheets, edit
 * data and listeners. Attachments arrive through permission checks followed by a picker, the
 * doodle editor or a hold-to-record dialog, and their results come back through onActivityResult
 * by request code. The three attachment lists, their adapters and attachmentCount are shared state
 * that every add and remove path updates together.
 */
package app.di.common

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import co.april2019.ls.R
import co.valmera.app.data.model.homework.AssignmentDetail
import co.valmera.app.data.model.notices.history.Attachment
import co.valmera.app.ui.tutor.batchdetails.homework.HomeworkAttachmentAdapter
import co.valmera.app.ui.tutor.batchdetails.homework.selectStudent.SelectHomeworkStudentActivity
import co.valmera.app.utils.AppConstants
import co.valmera.app.utils.FileUtils

import app.di.payment.isNotEmpty
import app.di.payment.isYesInt
import app.di.payment.toVisibility

import app.binding.AttachSheetBinding
import app.binding.HomeworkCreateBinding
import app.binding.LinkSheetBinding

import co.valmera.app.utils.DateUtils2
import app.deeplink.FileHelper
import app.deeplink.PermissionUseCase
import app.deeplink.PermissionUseCase.CameraPermissionUseCase
import app.deeplink.PermissionUseCase.MicPermissionUseCase
import app.deeplink.PermissionUseCase.StoragePermissionUseCase

import app.roadblock.DatePickerDialogFragment
import app.roadblock.TimePickerDialogFragment

import app.ui.base.BasePermissionFragment

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.xprep.library.doodling.DoodleActivity
import com.xprep.library.doodling.models.SelectedFile

import picker.PickerBuilder
import sorting.SortType
import androidx.core.view.ViewCompat as ViewUtils

import java.io.File
import java.util.Calendar

class HomeworkCreateUpdateFragment : BasePermissionFragment() {

    /**
     * True when the arguments ask for edit mode. It lets past times through in the time picker and
     * on Done, and makes initViews fill the form from assignmentDetail.
     */
    private var isEditMode = false
    /**
     * The assignment being edited, read from arguments only in edit mode. Its id is the only value
     * saveHomework copies from it.
     */
    private var assignmentDetail: AssignmentDetail? = null
    private lateinit var viewModel: HomeworkViewModel
    private var _binding: HomeworkCreateBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * because of the !! assertion.
     */
    private val binding: HomeworkCreateBinding
        get() = _binding!!
    /**
     * Chosen start moment. The time picker replaces this reference with the calendar it edited
     * rather than copying fields into it.
     */
    private var startCalendar: Calendar? = null
    private var submissionCalendar: Calendar? = null
    /**
     * Anchor for the pickers' initial date, initial time and minimum date. It holds the moment
     * initViews ran, unless edit mode moves it back to a submission date that has already passed.
     */
    private var pickerCalendar: Calendar? = null
    private var listener: HomeworkSaveListener? = null
    /**
     * Batch size behind the "N students" text, taken from arguments and, in edit mode, replaced by
     * the assignment's count.
     */
    private var totalStudents = 0
    private var imageAttachments: ArrayList<Attachment>? = null
    private var audioAttachments: ArrayList<Attachment>? = null
    private var documentAttachments: ArrayList<Attachment>? = null
    private var imageAdapter: HomeworkAttachmentAdapter? = null
    private var audioAdapter: HomeworkAttachmentAdapter? = null
    private var documentAdapter: HomeworkAttachmentAdapter? = null
    private var attachDialog: BottomSheetDialog? = null
    /**
     * Set only in edit mode when the assignment carries an attachments list; it switches both
     * pickers to the attachmentCount-based limit.
     */
    private var attachmentsLoaded = false
    /**
     * With all students selected, unselectedStudentIds holds the exclusions; otherwise
     * selectedStudentIds holds the chosen students.
     */
    private var allStudentsSelected = true
    private var selectedStudentIds: ArrayList<Int>? = ArrayList()
    private var unselectedStudentIds: ArrayList<Int>? = ArrayList()
    /**
     * Running attachment count used for picker limits. It is set from adapter counts in edit mode,
     * raised when a recording is kept and lowered by the remove listeners.
     */
    private var attachmentCount = 0
    private var batchCode: String? = null
    private var batchId: Int = 0
    private var recorder: MediaRecorder? = null
    /**
     * True only between a successful recorder start and stopRecording. The release handler checks
     * it, so a take that never started neither dismisses the dialog nor stops a recorder.
     */
    private var isRecording = false
    /**
     * Attachment for the take in progress, holding only its local file path; cleared when the take
     * is too short.
     */
    private var recordingAttachment: Attachment? = null
    /**
     * Wall-clock start of the current take, used to discard takes of one second or less.
     */
    private var recordingStartTime: Long = 0
    private var recordingAnimation: LottieAnimationView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = HomeworkCreateBinding.inflate(inflater, container, false)
        val view = binding.root

        // initViews uses viewModel throughout, so it depends on this call having run first.
        setupViewModel()

        return view
    }

    /**
     * Reads the arguments written by createInstance, seeds default dates and the UI, then overlays
     * the edited assignment. Argument keys here must stay in step with createInstance.
     */
    override fun initViews(view: View) {
        arguments?.let {
            isEditMode = it.getBoolean("PARAM_EDIT")
            totalStudents = it.getInt("PARAM_TOTAL_STUDENTS")
            if (isEditMode)
                assignmentDetail = it.getParcelable("PARAM_HOMEWORK")
            batchCode = it.getString("PARAM_BATCH_CODE")
            batchId = it.getInt("PARAM_BATCH_ID")
            viewModel.updateBatchId(batchId.toString())
        }

        // The default deadline is now plus 24 hours and 10 minutes: opened at 09:00 Monday, it
        // reads Tuesday 09:10.
        submissionCalendar = Calendar.getInstance()
        submissionCalendar?.add(Calendar.MINUTE, 10)
        submissionCalendar?.add(Calendar.HOUR_OF_DAY, 24)

        // The default start is five minutes ahead, so at 09:00 it reads 09:05, still well before
        // the default deadline.
        startCalendar = Calendar.getInstance()
        startCalendar?.add(Calendar.MINUTE, 5)

        pickerCalendar = Calendar.getInstance()

        submissionCalendar?.time?.let {
            binding.tvSubmissionDateTime.text = DateUtils2.formatDateTime(it.time)
        }

        startCalendar?.time?.let {
            binding.tvStartDateTime.text = DateUtils2.formatDateTime(it.time)
        }

        // ScrollingMovementMethod lets the notes field scroll its own text. Turning nested
        // scrolling off for it and the three lists keeps them out of nested scrolling with their
        // parents.
        binding.etNotes.movementMethod = ScrollingMovementMethod()

        ViewUtils.setNestedScrollingEnabled(binding.etNotes, false)
        ViewUtils.setNestedScrollingEnabled(binding.rvImages, false)
        ViewUtils.setNestedScrollingEnabled(binding.rvDocuments, false)
        ViewUtils.setNestedScrollingEnabled(binding.rvAudio, false)

        // Order matters here. The lists and adapters must exist before populateEditData adds saved
        // attachments, and the attach sheet is built once here and reused on every tap.
        setupRecyclerViews()
        updateStudentCountText()
        setupAttachSheet()

        // Edit data overwrites the defaults set above, including dates, the student text and
        // checkboxes.
        if (isEditMode)
            populateEditData()

        // The start-date row and its label appear only when the view model enables start dates.
        binding.llStartDate.visibility = viewModel.isStartDateEnabled().toVisibility()
        binding.tvStartDateLabel.visibility = viewModel.isStartDateEnabled().toVisibility()
        binding.cbSendSms.isChecked = viewModel.getDataManager().getSendSmsDefault().isYesInt()

        setupClickListeners()
    }

    /**
     * Each option row toggles its checkbox so the whole row is a tap target. Date rows and their
     * texts open the picker, with false for the deadline and true for the start.
     */
    private fun setupClickListeners() {
        binding.llLateSubmission.setOnClickListener { binding.cbLateSubmission.isChecked = !binding.cbLateSubmission.isChecked }
        binding.llNotifyAfterDeadline.setOnClickListener { binding.cbNotifyAfterDeadline.isChecked = !binding.cbNotifyAfterDeadline.isChecked }
        binding.llSendSms.setOnClickListener { binding.cbSendSms.isChecked = !binding.cbSendSms.isChecked }
        binding.llSubmissionDate.setOnClickListener { showDatePicker(false) }
        binding.tvSubmissionDateTime.setOnClickListener { showDatePicker(false) }
        binding.llStartDate.setOnClickListener { showDatePicker(true) }
        binding.tvStartDateTime.setOnClickListener { showDatePicker(true) }
        binding.llSelectStudents.setOnClickListener { openStudentSelection() }
        binding.tvSelectStudents.setOnClickListener { openStudentSelection() }
        binding.llAddAttachment.setOnClickListener { showAttachSheet() }
        binding.llAddLink.setOnClickListener { showLinkSheet() }
        binding.btnDone.setOnClickListener { onDoneClicked() }
    }

    /**
     * Builds the attach sheet once. Every option dismisses the sheet before its permission step,
     * so the picker or recorder dialog does not open on top of it. The audio row is made visible
     * and wired only when the audio attachment setting equals YES.
     */
    private fun setupAttachSheet() {
        val attachSheetBinding = AttachSheetBinding.inflate(layoutInflater)
        val bottomSheetView = attachSheetBinding.root
        attachDialog = BottomSheetDialog(baseActivity)

        if (viewModel.getAudioAttachmentSetting() == AppConstants.YesNo.YES.value) {
            attachSheetBinding.llAudio.visibility = View.VISIBLE
            attachSheetBinding.llAudio.setOnClickListener {
                attachDialog?.dismiss()
                requestAudioPermissions()
            }
        }

        attachSheetBinding.llDocument.setOnClickListener {
            attachDialog?.dismiss()
            requestDocumentPermission()
        }

        attachSheetBinding.llCamera.setOnClickListener {
            attachDialog?.dismiss()
            requestCameraPermission()
        }

        attachSheetBinding.tvCancel.setOnClickListener { attachDialog?.dismiss() }
        attachSheetBinding.ivClose.setOnClickListener { attachDialog?.dismiss() }
        attachDialog?.setContentView(bottomSheetView)
    }

    /**
     * Inflates a new link sheet on each call; the only control wired here is the close icon.
     */
    private fun showLinkSheet() {
        val dialog = BottomSheetDialog(baseActivity)
        val linkSheetBinding = LinkSheetBinding.inflate(layoutInflater)
        val bs = linkSheetBinding.root
        linkSheetBinding.ivClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(bs)
        dialog.show()
    }

    /**
     * Opens the sheet only when all three lists exist. With 12 images, 5 documents and 3 audio
     * files the total is 20, so the limit toast shows instead.
     */
    private fun showAttachSheet() {
        clearInputFocus()
        val images = imageAttachments
        val documents = documentAttachments
        val audios = audioAttachments
        if (images != null && documents != null && audios != null) {
            if (images.size + documents.size + audios.size >= 20)
                showToastMessage(getString(R.string.cant_add_more_than_20_file))
            else
                attachDialog?.show()
        }
    }

    /**
     * Drops focus from both text fields and hides the keyboard before a sheet or picker opens.
     */
    private fun clearInputFocus() {
        binding.etTopic.clearFocus()
        binding.etNotes.clearFocus()
        hideKeyboard()
    }

    /**
     * First step of a date-then-time choice. newDate is seeded from the current start or deadline,
     * so fields the pickers never set, such as seconds, carry over. The date listener then sets
     * year, month and day and opens the time picker on the same calendar.
     */
    private fun showDatePicker(isStartPicker: Boolean) {
        clearInputFocus()
        val newDate = Calendar.getInstance()
        val fragment = DatePickerDialogFragment()
        // Both the initial date and the minimum date come from pickerCalendar, not from the value
        // being edited, so days before that anchor cannot be picked.
        pickerCalendar?.let {
            fragment.setDate(it.get(Calendar.YEAR), it.get(Calendar.MONTH), it.get(Calendar.DAY_OF_MONTH))
            fragment.setMinDate(it.timeInMillis)
        }
        fragment.setOnDateSetListener { y, m, d ->
            newDate.set(Calendar.YEAR, y)
            newDate.set(Calendar.MONTH, m)
            newDate.set(Calendar.DAY_OF_MONTH, d)
            showTimePicker(newDate, isStartPicker)
        }

        // This seeding runs before the dialog is shown, so it is already in place when the date
        // listener fires.
        if (isStartPicker)
            startCalendar?.let { newDate.timeInMillis = it.timeInMillis }
        else
            submissionCalendar?.let { newDate.timeInMillis = it.timeInMillis }

        fragment.show(childFragmentManager, DatePickerDialogFragment.TAG)
    }

    private fun showTimePicker(calendar: Calendar, isStartPicker: Boolean) {
        val fragment = TimePickerDialogFragment()

        // The initial time shown is pickerCalendar's hour and minute, not the edited value's.
        pickerCalendar?.let {
            fragment.setTime(it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE), false)
        }

        // In create mode, a time earlier than now is refused. A toast names the field, the time
        // picker reopens on the same calendar, and nothing is stored.
        fragment.setOnTimeSetListener { hourOfDay, minute ->
            if (!isEditMode) {
                if (viewModel.isTimeBeforeNow(calendar, hourOfDay, minute)) {
                    if (isStartPicker)
                        showToastMessage(getString(R.string.submission_start_date_cant_be_current))
                    else
                        showToastMessage(getString(R.string.submission_date_cant_be_current))
                    showTimePicker(calendar, isStartPicker)
                    return@setOnTimeSetListener
                }
            }
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            calendar.set(Calendar.MINUTE, minute)
            if (isStartPicker)
                binding.tvStartDateTime.text = DateUtils2.formatDateTime(calendar.time.time)
            else
                binding.tvSubmissionDateTime.text = DateUtils2.formatDateTime(calendar.time.time)

            // The deadline label is shown only while the deadline text is non-empty.
            binding.tvSubmissionDateLabel.visibility =
                if (binding.tvSubmissionDateTime.text.isNotEmpty()) View.VISIBLE else View.GONE

            // The edited calendar object itself becomes the new start or deadline, so the next
            // pick seeded from it starts from this value.
            if (isStartPicker)
                startCalendar = calendar
            else
                submissionCalendar = calendar
        }
        fragment.show(childFragmentManager, TimePickerDialogFragment.TAG)
    }

    @SuppressLint("SetTextI18n")
    private fun updateStudentCountText() {
        binding.tvStudentsCount.visibility = View.VISIBLE
        if (allStudentsSelected) {
            if (unselectedStudentIds != null && unselectedStudentIds!!.size > 0) {
                binding.tvStudentsCount.text = "${totalStudents - unselectedStudentIds!!.size} ${
                    getString(
                        R.string.text_students
                    )
                }"
            } else
                binding.tvStudentsCount.setText(R.string.all_students)
        } else {
            if (selectedStudentIds != null && selectedStudentIds!!.size == totalStudents) {
                binding.tvStudentsCount.setText(R.string.all_students)
            } else
                binding.tvStudentsCount.text = "${selectedStudentIds?.size} ${
                    getString(R.string.text_students)
                }"
        }
    }

    /**
     * Each list gets a vertical linear layout and an adapter built with the list created just
     * before it. The remove listeners below drop the item from the list and then refresh the
     * adapter.
     */
    private fun setupRecyclerViews() {
        binding.rvImages.setHasFixedSize(true)
        binding.rvImages.layoutManager = LinearLayoutManager(baseActivity)
        imageAttachments = ArrayList()
        imageAdapter =
            HomeworkAttachmentAdapter(baseActivity, imageAttachments, viewModel, false, true)
        binding.rvImages.adapter = imageAdapter

        // Image and document removals lower attachmentCount only when the attachment id is not -1.
        imageAdapter?.setOnRemoveListener { attachment ->
            if (attachment.id != -1)
                attachmentCount -= 1
            imageAttachments?.remove(attachment)
            imageAdapter?.notifyDataSetChanged()
        }

        binding.rvDocuments.setHasFixedSize(true)
        binding.rvDocuments.layoutManager = LinearLayoutManager(baseActivity)
        documentAttachments = ArrayList()
        documentAdapter =
            HomeworkAttachmentAdapter(baseActivity, documentAttachments, viewModel, false, true)
        binding.rvDocuments.adapter = documentAdapter

        documentAdapter?.setOnRemoveListener { attachment ->
            if (attachment.id != -1)
                attachmentCount -= 1
            documentAttachments?.remove(attachment)
            documentAdapter?.notifyDataSetChanged()
        }

        binding.rvAudio.setHasFixedSize(true)
        binding.rvAudio.layoutManager = LinearLayoutManager(baseActivity)

        audioAttachments = ArrayList()
        audioAdapter =
            HomeworkAttachmentAdapter(baseActivity, audioAttachments, viewModel, false, true)
        binding.rvAudio.adapter = audioAdapter

        // Audio removals lower attachmentCount for every item.
        audioAdapter?.setOnRemoveListener { attachment ->
            attachmentCount -= 1
            audioAttachments?.remove(attachment)
            audioAdapter?.notifyDataSetChanged()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun populateEditData() {
        // -1 in a date or flag field means unset, leaving the defaults from initViews in place.
        val detail = assignmentDetail ?: return

        binding.etTopic.setText(detail.topic ?: "")
        binding.etNotes.setText(detail.notes ?: "")

        if (detail.submissionDate != -1L) {
            submissionCalendar?.timeInMillis = detail.submissionDate
            // A deadline already in the past also becomes the picker anchor, so the date picker's
            // minimum still allows the saved date.
            if (detail.submissionDate < System.currentTimeMillis())
                pickerCalendar?.timeInMillis = detail.submissionDate
        }

        if (detail.startDate != -1L) {
            startCalendar?.timeInMillis = detail.startDate
        }

        submissionCalendar?.time?.let {
            binding.tvSubmissionDateTime.text = DateUtils2.formatDateTime(it.time)
        }

        startCalendar?.time?.let {
            binding.tvStartDateTime.text = DateUtils2.formatDateTime(it.time)
        }

        binding.tvSubmissionDateLabel.visibility = (binding.tvSubmissionDateTime.text.isNotEmpty()).toVisibility()

        totalStudents = detail.totalStudentsInBatch
        // The student text here mirrors updateStudentCountText but reads the assignment's own
        // lists.
        if (assignmentDetail?.allSelected.isYesInt()) {
            allStudentsSelected = true
            if (detail.unselectedStudents != null && detail.unselectedStudents!!.size > 0) {
                binding.tvStudentsCount.visibility = View.VISIBLE
                binding.tvStudentsCount.text =
                    "${totalStudents - detail.unselectedStudents!!.size} ${getString(R.string.text_students)}"
            } else {
                binding.tvStudentsCount.visibility = View.VISIBLE
                binding.tvStudentsCount.setText(R.string.all_students)
            }
        } else {
            allStudentsSelected = false
            // When not all students are selected, the count is selected minus unselected: 10
            // selected and 2 unselected show 8. Null lists count as zero.
            val countUS = detail.unselectedStudents?.let {
                if (it.size > 0) it.size else 0
            } ?: 0

            val countS = detail.selectedStudents?.let {
                if (it.size > 0) it.size else 0
            } ?: 0

            binding.tvStudentsCount.visibility = View.VISIBLE
            binding.tvStudentsCount.text = "${countS - countUS} ${getString(R.string.text_students)}"
        }

        // Stored so the student picker opens with the saved selection.
        selectedStudentIds = detail.selectedStudents
        unselectedStudentIds = detail.unselectedStudents

        // Saved attachments are sorted by the file type derived from their url: images, then
        // documents, and anything else falls into audio.
        detail.attachments?.let { attachments ->
            attachments.forEach { attachment ->
                val fileType = viewModel.getFileType(attachment.url)
                when {
                    FileUtils.isImageFile(fileType) -> imageAttachments?.add(
                        attachment
                    )
                    FileUtils.isDocFile(fileType) -> documentAttachments?.add(
                        attachment
                    )
                    else -> audioAttachments?.add(attachment)
                }
            }

            attachmentsLoaded = true
            imageAdapter?.notifyDataSetChanged()
            documentAdapter?.notifyDataSetChanged()
            audioAdapter?.notifyDataSetChanged()
            // attachmentCount starts from the total rows across the three adapters after the
            // refresh.
            if (imageAdapter != null && documentAdapter != null && audioAdapter != null)
                attachmentCount =
                    imageAdapter!!.itemCount + documentAdapter!!.itemCount + audioAdapter!!.itemCount
        }

        if (detail.notifyAfterDeadline != -1)
            binding.cbNotifyAfterDeadline.isChecked =
                detail.notifyAfterDeadline == AppConstants.YesNo.YES.value

        if (detail.lateSubmission != -1)
            binding.cbLateSubmission.isChecked =
                detail.lateSubmission == AppConstants.YesNo.YES.value

        if (detail.sendSms != -1)
            binding.cbSendSms.isChecked =
                detail.sendSms == AppConstants.YesNo.YES.value

        // In edit mode the Done button reads as save changes.
        binding.btnDone.setText(R.string.save_changes)
    }

    private fun saveHomework() {
        // Builds a fresh AssignmentDetail from the form rather than editing the loaded one; only
        // the id carries over. Empty notes become null, checkbox states map to YesNo values and
        // allSelected becomes 1 or 0. Attachments are not put on this object; they stay in the
        // fragment behind getAllAttachments and getAllLocalPaths. With no listener attached,
        // nothing is delivered.
        val detail = AssignmentDetail()
        assignmentDetail?.let {
            detail.id = it.id
        }
        detail.topic = binding.etTopic.text.toString()
        submissionCalendar?.let {
            detail.submissionDate = it.timeInMillis
        }

        startCalendar?.let {
            detail.startDate = it.timeInMillis
        }

        detail.notes = if (binding.etNotes.text.isNotEmpty())
            binding.etNotes.text.toString()
        else
            null

        detail.sendSms =
            if (binding.cbSendSms.isChecked) AppConstants.YesNo.YES.value else AppConstants.YesNo.NO.value
        detail.notifyAfterDeadline =
            if (binding.cbNotifyAfterDeadline.isChecked) AppConstants.YesNo.YES.value else AppConstants.YesNo.NO.value
        detail.lateSubmission =
            if (binding.cbLateSubmission.isChecked) AppConstants.YesNo.YES.value else AppConstants.YesNo.NO.value

        detail.selectedStudents = selectedStudentIds
        detail.unselectedStudents = unselectedStudentIds
        detail.allSelected = if (allStudentsSelected) 1 else 0

        listener?.onSaveRequested(detail)
    }

    /**
     * Checks run top to bottom, and only the first failure shows a toast. The order is: students,
     * a non-empty topic, a topic of at least 3 characters ("ab" fails, "abc" passes), deadline
     * text, start text when start dates are enabled, then isDeadlineValid.
     */
    private fun validateInputs() = when {
        binding.tvStudentsCount.visibility == View.GONE -> {
            showToastMessage(getString(R.string.please_select_students))
            false
        }
        binding.etTopic.text.isEmpty() -> {
            showToastMessage(getString(R.string.Topic_name_required))
            false
        }
        binding.etTopic.text.toString().length < 3 -> {
            showToastMessage(getString(R.string.topic_name_more_than_2_chars))
            false
        }
        binding.tvSubmissionDateTime.text.isEmpty() -> {
            showToastMessage(getString(R.string.please_select_submission_date))
            false
        }
        viewModel.isStartDateEnabled() && binding.tvStartDateTime.text.isEmpty() -> {
            showToastMessage(getString(R.string.select_start_date))
            false
        }
        else -> isDeadlineValid()
    }

    /**
     * With start dates disabled, any deadline passes. Otherwise the displayed start and deadline
     * texts must differ and the deadline must not be before the start. A null deadline calendar
     * returns false without a toast.
     */
    private fun isDeadlineValid(): Boolean {
        if (viewModel.isStartDateEnabled()) {
            submissionCalendar?.let {
                if (binding.tvStartDateTime.text != binding.tvSubmissionDateTime.text
                    && !it.time.before(startCalendar?.time)
                ) return true
                showToastMessage(getString(R.string.submission_deadline_should_be_after_start_date_and_time))
            }
            return false
        }
        return true
    }

    /**
     * After validation, create mode also requires the deadline to still lie ahead at tap time,
     * which rejects a form left open past its chosen deadline. A missing deadline counts as 0 and
     * fails; edit mode skips this check.
     */
    fun onDoneClicked() {
        val today = Calendar.getInstance()
        if (validateInputs()) {
            if (!isEditMode && today.timeInMillis > (submissionCalendar?.timeInMillis ?: 0L)) {
                showToastMessage(getString(R.string.submission_date_cant_be_current))
                return
            }
            saveHomework()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (binding.etTopic.text != null) binding.etTopic.text.toString()

        // Results are routed by request code: 12345 for the doodle editor, 233 for selected
        // photos, 234 for selected documents and 130 for student selection. Only RESULT_OK with
        // data is acted on.
        when (requestCode) {
            12345 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val path =
                        data.getParcelableArrayListExtra<SelectedFile>("EDITED_IMAGE_PATHS")!!
                    val moreRequested =
                        data.getBooleanExtra("IS_MORE_IMAGES_REQUEST", false)
                    // If the editor asked for more images, the photo picker reopens with the
                    // edited uris preselected. Its limit is 20 minus all current rows: with 3
                    // images, 1 audio and 2 documents that is 14, and negatives clamp to 0.
                    // Without both permissions, the camera permission request is made instead.
                    if (moreRequested) {
                        if (isPermissionGranted(Manifest.permission.CAMERA) &&
                            isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        ) {
                            val uriProxyList = ArrayList<Uri>()
                            path.forEach { selectedFile ->
                                selectedFile.uri?.let { uri -> uriProxyList.add(uri) }
                            }
                            val max =
                                20 - (imageAdapter?.itemCount
                                    ?: 0) - (audioAdapter?.itemCount
                                    ?: 0) - (documentAdapter?.itemCount ?: 0)
                            val maxVal = if (max >= 0) max else 0
                            PickerBuilder.getInstance()
                                .setMaxCount(maxVal)
                                .setTheme(R.style.FilePickerTheme)
                                .enableCamera(true)
                                .setSelectedUris(uriProxyList)
                                .setSortType(SortType.NONE)
                                .pickPhotos(requireActivity())
                        } else {
                            val permissions = viewModel.getPermissionList(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            requestPermissions(
                                CameraPermissionUseCase(
                                    1008,
                                    permissions
                                )
                            )
                        }
                    } else {
                        // Otherwise each edited file becomes a new image attachment built from its
                        // path.
                        path.forEach { selectedFile ->
                            imageAttachments?.add(
                                FileUtils.createAttachment(
                                    selectedFile.path.toString(), requireContext()
                                )
                            )
                        }
                        imageAdapter?.notifyDataSetChanged()
                    }
                }
            }
            233 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS") != null) {
                        val currentSelectedUris =
                            data.getParcelableArrayListExtra<Uri>("SELECTED_PHOTOS")
                        if (currentSelectedUris!!.size > 0) {
                            val filePathList = data.getParcelableArrayListExtra<Uri>(
                                "SELECTED_PHOTOS"
                            )
                            val selectedPhotos: MutableSet<Uri> = HashSet()
                            val selectedFileList = ArrayList<SelectedFile>()
                            // Only uris whose resolved file is an image are kept; the HashSet also
                            // collapses duplicate uris.
                            filePathList?.forEach { item ->
                                val filePath =
                                    FileUtils.getRealFilePath(requireContext(), item.toString())
                                val fileType = viewModel.getFileType(filePath)
                                if (FileUtils.isImageFile(fileType)) {
                                    selectedPhotos.add(item)
                                }
                            }

                            // Photos already attached with a local path are dropped from the set,
                            // so they are not edited and added a second time. The rest go through
                            // the doodle editor and are added when its result arrives under 12345.
                            imageAttachments?.forEach { attachment ->
                                if (attachment.localPath.isNotEmpty() &&
                                    selectedPhotos.contains(attachment.pathUri)
                                )
                                    selectedPhotos.remove(attachment.pathUri)
                            }
                            for (uri in selectedPhotos) {
                                val filePath = FileUtils.getRealFilePath(
                                    requireContext(),
                                    uri.toString()
                                )
                                val file = File(filePath)
                                selectedFileList.add(
                                    SelectedFile(
                                        file.absolutePath,
                                        uri
                                    )
                                )
                            }
                            openDoodleEditor(selectedFileList)
                        }
                    }
                }
            }
            234 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (data.getParcelableArrayListExtra<Uri>("SELECTED_DOCS") != null) {
                        val currentSelectedUris =
                            data.getParcelableArrayListExtra<Uri>("SELECTED_DOCS")
                        if (currentSelectedUris!!.size > 0) {
                            val filePathList = data.getParcelableArrayListExtra<Uri>(
                                "SELECTED_DOCS"
                            )
                            // The returned list is treated as the full desired set of local
                            // documents.
                            val selectedDocs: MutableSet<Uri> = HashSet()
                            filePathList?.forEach { item ->
                                val filePath =
                                    FileUtils.getRealFilePath(requireContext(), item.toString())
                                val fileType = viewModel.getFileType(filePath)
                                if (FileUtils.isDocFile(fileType))
                                    selectedDocs.add(item)
                            }
                            // A local document still returned is kept and not re-added, while one
                            // the picker no longer returns is removed. Documents without a local
                            // path are untouched. With A and B attached and B and C returned, A is
                            // removed, B stays and C is added.
                            val alreadyAddedAttach: MutableList<Attachment> = ArrayList()
                            documentAttachments?.forEach { attachment ->
                                if (attachment.localPath.isNotEmpty()) {
                                    if (selectedDocs.contains(attachment.pathUri))
                                        selectedDocs.remove(attachment.pathUri)
                                    else
                                        alreadyAddedAttach.add(attachment)
                                }
                            }
                            documentAttachments?.removeAll(alreadyAddedAttach)
                            selectedDocs.forEach { selectedFile ->
                                documentAttachments?.add(
                                    FileUtils.createAttachment(
                                        selectedFile.toString(), requireContext()
                                    )
                                )
                            }
                            documentAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
            130 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The student result replaces the mode and both id lists wholesale, then the
                    // count text is recomputed.
                    allStudentsSelected =
                        data.getBooleanExtra(
                            "EXTRA_IS_ALL_SELECTED",
                            false
                        )
                    selectedStudentIds = data.getIntegerArrayListExtra(
                        "EXTRA_SELECTED_ITEMS"
                    )
                    unselectedStudentIds = data.getIntegerArrayListExtra(
                        "EXTRA_UNSELECTED_ITEMS"
                    )

                    updateStudentCountText()
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showRecordDialog() {
        val dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.layout_dialog_audio_record)
        recordingAnimation =
            dialog.findViewById(R.id.lavVoice)
        dialog.findViewById<Button>(R.id.btnStartStopRecording)
            .setOnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        startRecording()
                        true
                    }
                    MotionEvent.ACTION_UP -> {
                        if (isRecording) {
                            if (dialog.isShowing)
                                dialog.dismiss()
                            stopRecording()
                        }
                        true
                    }
                    else -> false
                }
            }
        dialog.show()
    }

    private fun startRecording() {
        // A new recorder is created per take. If no file can be created, the method returns
        // quietly and isRecording stays false.
        val file: File? = FileHelper.createAudioFile(requireContext())
        if (file == null) {
            return
        }

        recorder = MediaRecorder()
        // MediaRecorder needs the source before the output format, and the format before the
        // encoder and prepare. The take is mono AAC in MPEG-4, capped at 300000 ms (5 minutes), at
        // 16000 bps and 48000 Hz.
        recorder?.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder?.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        recorder?.setOutputFile(file.path)
        recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        recorder?.setAudioChannels(1)
        recorder?.setMaxDuration(300000)
        recorder?.setAudioEncodingBitRate(16000)
        recorder?.setAudioSamplingRate(48000)
        // Recording state is set only after prepare and start succeed; on an exception a failure
        // toast shows and isRecording stays false.
        try {
            recorder?.prepare()
            recorder?.start()
            recordingStartTime = System.currentTimeMillis()
            isRecording = true
            recordingAttachment = Attachment().apply {
                localPath = file.path
            }
            recordingAnimation?.playAnimation()

            val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // VibrationEffect exists from API 26; older devices use the plain 100 ms duration
            // overload.
            if (Build.VERSION.SDK_INT >= 26) {
                vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(100)
            }
            showToast(R.string.recording_started)
        } catch (e: Exception) {
            showToast(R.string.recording_failed)
            Log.e("AUDIO", "prepare() failed " + e.message)
        }
    }

    private fun stopRecording() {
        isRecording = false
        recordingAnimation?.cancelAnimation()
        val vibrator =
            requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(100)
        // MediaRecorder.stop throws when no valid data was captured, so the exception is caught
        // and the length check below still runs.
        try {
            recorder?.stop()
            recorder?.release()
            recorder = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Takes of 1000 ms or less are dropped: a 900 ms press shows the too-short toast and adds
        // nothing.
        if (System.currentTimeMillis() - recordingStartTime <= 1000) {
            showToast(R.string.recording_too_short)
            recordingAttachment = null
        }
        // A kept take joins audioAttachments and raises attachmentCount.
        if (recordingAttachment != null) {
            attachmentCount++
            audioAttachments?.add(recordingAttachment!!)
            audioAdapter?.notifyDataSetChanged()
            val tempComment = if (binding.etTopic.text != null) {
                binding.etTopic.text.toString()
            } else {
                ""
            }
            Toast.makeText(
                requireContext(),
                R.string.recording_completed,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun openImagePicker() {
        val images = imageAttachments
        val documents = documentAttachments
        val audios = audioAttachments
        // Returns early if any list is missing, and refuses once the total reaches 20. Attached
        // image and document uris are preselected in the picker.
        if (images == null || documents == null || audios == null) return
        if ((images.size + documents.size + audios.size) >= 20) {
            showToastMessage(getString(R.string.cant_add_more_than_20_file))
        } else if (attachmentsLoaded) {
            val alreadyAddedUris = ArrayList<Uri>()
            alreadyAddedUris.addAll(FileUtils.getUriList(images))
            alreadyAddedUris.addAll(FileUtils.getUriList(documents))
            // After loading saved attachments, the limit is 20 minus attachmentCount, so 7 counted
            // gives 13.
            PickerBuilder.getInstance()
                .setMaxCount(20 - attachmentCount)
                .setSelectedUris(alreadyAddedUris)
                .setTheme(R.style.FilePickerTheme)
                .enableCamera(true)
                .setSortType(SortType.NAME)
                .pickPhotos(requireActivity())
        } else {
            val alreadyAddedUris = ArrayList<Uri>()
            alreadyAddedUris.addAll(FileUtils.getUriList(images))
            alreadyAddedUris.addAll(FileUtils.getUriList(documents))
            // Otherwise the limit is 20 minus the audio rows only.
            PickerBuilder.getInstance()
                .setMaxCount(20 - (audioAdapter?.itemCount ?: 0))
                .setSelectedUris(alreadyAddedUris)
                .enableCamera(true)
                .setSortType(SortType.NAME)
                .setTheme(R.style.FilePickerTheme)
                .pickPhotos(requireActivity())
        }
    }

    /**
     * Follows the same limit and preselection rules as openImagePicker, but opens the document
     * picker.
     */
    private fun openFilePicker() {
        val images = imageAttachments
        val documents = documentAttachments
        val audios = audioAttachments
        if (images == null || documents == null || audios == null) return
        if ((images.size + documents.size + audios.size) >= 20) {
            showToastMessage(getString(R.string.cant_add_more_than_20_file))
        } else if (attachmentsLoaded) {
            val alreadyAddedUris = ArrayList<Uri>()
            alreadyAddedUris.addAll(FileUtils.getUriList(images))
            alreadyAddedUris.addAll(FileUtils.getUriList(documents))
            PickerBuilder.getInstance()
                .setMaxCount(20 - attachmentCount)
                .setSelectedUris(alreadyAddedUris)
                .setTheme(R.style.FilePickerTheme)
                .enableCamera(true)
                .setSortType(SortType.NAME)
                .pickDocuments(requireActivity())
        } else {
            val alreadyAddedUris = ArrayList<Uri>()
            alreadyAddedUris.addAll(FileUtils.getUriList(images))
            alreadyAddedUris.addAll(FileUtils.getUriList(documents))
            PickerBuilder.getInstance()
                .setMaxCount(20 - (audioAdapter?.itemCount ?: 0))
                .setSelectedUris(alreadyAddedUris)
                .enableCamera(true)
                .setSortType(SortType.NAME)
                .setTheme(R.style.FilePickerTheme)
                .pickDocuments(requireActivity())
        }
    }

    /**
     * Opens the image picker at once when write-storage and camera are both granted. Otherwise it
     * requests both, and handlePermissionResult opens the picker on a grant.
     */
    private fun requestCameraPermission() {
        hideKeyboard()
        if (isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
            isPermissionGranted(Manifest.permission.CAMERA)
        ) {
            openImagePicker()
        } else {
            val permissions = viewModel.getPermissionList(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            requestPermissions(CameraPermissionUseCase(1008, permissions))
        }
    }

    /**
     * Sends the chosen photos to DoodleActivity; its result returns to onActivityResult under
     * 12345.
     */
    private fun openDoodleEditor(selectedFile: ArrayList<SelectedFile>) {
        val filePathsIntent = Intent(
            requireContext(),
            DoodleActivity::class.java
        )
        filePathsIntent.putParcelableArrayListExtra(
            "FILE_PATHS_LIST",
            selectedFile
        )
        startActivityForResult(filePathsIntent, 12345)
    }

    /**
     * Checks the 20-file limit before permissions, so a full form never opens the dialog. If any
     * list is null, the limit check is skipped.
     */
    private fun requestAudioPermissions() {
        val images = imageAttachments
        val documents = documentAttachments
        val audios = audioAttachments
        if (images != null && documents != null && audios != null &&
            (images.size + documents.size + audios.size) >= 20
        ) {
            showToastMessage(getString(R.string.cant_add_more_than_20_file))
        } else if (isPermissionGranted(Manifest.permission.RECORD_AUDIO) &&
            isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ) {
            showRecordDialog()
        } else {
            val permissions = viewModel.getPermissionList(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            requestPermissions(MicPermissionUseCase(1010, permissions))
        }
    }

    /**
     * Documents need only write-storage permission; a grant opens the document picker directly or
     * through handlePermissionResult.
     */
    private fun requestDocumentPermission() {
        hideKeyboard()
        if (isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            openFilePicker()
        } else {
            val permissions = viewModel.getPermissionList(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            requestPermissions(StoragePermissionUseCase(1009, permissions))
        }
    }

    /**
     * Picks a list from the given file's type, then hands the first entry with an equal localPath
     * to that adapter's updateItem at its index. If nothing matches, or the type is none of the
     * three, nothing changes.
     */
    fun updateAttachment(attachment: Attachment) {
        val fileType = viewModel.getFileType(
            attachment.localPath
        )
        if (FileUtils.isImageFile(fileType)) {
            imageAttachments?.let {
                for (index in it.indices) {
                    if (it[index].localPath == attachment.localPath) {
                        imageAdapter?.updateItem(index, attachment)
                        return
                    }
                }
            }
        } else if (FileUtils.isDocFile(fileType)) {
            documentAttachments?.let {
                for (index in it.indices) {
                    if (it[index].localPath == attachment.localPath) {
                        documentAdapter?.updateItem(index, attachment)
                        return
                    }
                }
            }
        } else if (FileUtils.isAudioFile(fileType)) {
            audioAttachments?.let {
                for (index in it.indices) {
                    if (it[index].localPath == attachment.localPath) {
                        audioAdapter?.updateItem(index, attachment)
                        return
                    }
                }
            }
        }
    }

    /**
     * Each permission use case type maps back to the action that asked for it: a grant opens it, a
     * denial shows a toast. The base class is called afterward in every case.
     */
    override fun handlePermissionResult(permissionUseCase: PermissionUseCase) {
        if (permissionUseCase is CameraPermissionUseCase)
            if (permissionUseCase.isGranted())
                openImagePicker()
            else
                showToastMessage(getString(R.string.camera_storage_permission_required))
        else if (permissionUseCase is StoragePermissionUseCase) {
            if (permissionUseCase.isGranted()) {
                openFilePicker()
            } else
                showToastMessage(getString(R.string.storage_permission_required))
        } else if (permissionUseCase is MicPermissionUseCase) {
            if (permissionUseCase.isGranted()) {
                showRecordDialog()
            } else
                showToastMessage(getString(R.string.microphone_storage_permission_required))
        }
        super.handlePermissionResult(permissionUseCase)
    }

    private fun setupViewModel() {
        // Injection runs first because presenter is passed as the factory. Scoping to
        // requireActivity returns the HomeworkViewModel instance held by the host activity.
        buildInjector().inject(this)
        viewModel =
            ViewModelProvider(requireActivity(), presenter)[HomeworkViewModel::class.java]
    }

    /**
     * Passes the current selection state to the student screen; its result comes back under 130.
     */
    private fun openStudentSelection() {
        startActivityForResult(
            Intent(activity, SelectHomeworkStudentActivity::class.java)
                .putExtra("EXTRA_BATCH_CODE", batchCode)
                .putExtra("EXTRA_IS_ALL_SELECTED", allStudentsSelected)
                .putExtra("EXTRA_SELECTED_ITEMS", selectedStudentIds)
                .putExtra(
                    "EXTRA_UNSELECTED_ITEMS",
                    unselectedStudentIds
                )
                .putExtra("EXTRA_TOTAL_STUDENTS_COUNT", totalStudents),
            130
        )
    }

    /**
     * Collects local paths of attachments whose url is blank, in the order images, audio,
     * documents.
     */
    fun getAllLocalPaths(): ArrayList<String> {
        val allAttach = ArrayList<String>()
        allAttach.addAll(getValidLocalPaths(imageAttachments))
        allAttach.addAll(getValidLocalPaths(audioAttachments))
        allAttach.addAll(getValidLocalPaths(documentAttachments))
        return allAttach
    }

    // Local paths of attachments that have not been uploaded yet (blank url)
    private fun getValidLocalPaths(attachments: ArrayList<Attachment>?): ArrayList<String> {
        val result = ArrayList<String>()
        if (attachments != null) {
            for (attachment in attachments) {
                // Trimming every character at or below a space strips spaces and control
                // characters, so a whitespace-only url still counts as not uploaded.
                if (attachment.url
                        .trim { it <= ' ' }.isEmpty()
                ) result.add(attachment.localPath)
            }
        }
        return result
    }

    /**
     * Returns a new list holding every attachment object, in the order images, audio, documents.
     */
    fun getAllAttachments(): ArrayList<Attachment> {
        val allAttach = ArrayList<Attachment>()
        imageAttachments?.let {
            allAttach.addAll(it)
        }
        audioAttachments?.let {
            allAttach.addAll(it)
        }
        documentAttachments?.let {
            allAttach.addAll(it)
        }
        return allAttach
    }

    /**
     * The host must implement HomeworkSaveListener; any other host fails at attach with a
     * RuntimeException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeworkSaveListener)
            listener = context
        else
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
    }

    /**
     * The listener is dropped so a later save request reaches no host.
     */
    override fun onDestroy() {
        listener = null
        super.onDestroy()
    }

    /**
     * The binding is released once the view is gone, so the fragment holds no old view hierarchy;
     * binding must not be read after this.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Implemented by the host; receives the built AssignmentDetail when Done passes every check.
     */
    interface HomeworkSaveListener {
        fun onSaveRequested(assignmentDetail: AssignmentDetail)
    }

    companion object {
        @JvmField
        val TAG: String = HomeworkCreateUpdateFragment::class.java.simpleName

        /**
         * Writes the argument keys that initViews reads. assignmentDetail may be null in create
         * mode and is read back only when isEdit is true.
         */
        @JvmStatic
        fun createInstance(
            assignmentDetail: AssignmentDetail?,
            batchCode: String?,
            isEdit: Boolean,
            totalStudents: Int,
            batchId: Int
        ): HomeworkCreateUpdateFragment {
            val fragment = HomeworkCreateUpdateFragment()
            val args = Bundle()
            args.putParcelable("PARAM_HOMEWORK", assignmentDetail)
            args.putString("PARAM_BATCH_CODE", batchCode)
            args.putBoolean("PARAM_EDIT", isEdit)
            args.putInt("PARAM_BATCH_ID", batchId)
            args.putInt("PARAM_TOTAL_STUDENTS", totalStudents)
            fragment.arguments = args
            return fragment
        }
    }
}
