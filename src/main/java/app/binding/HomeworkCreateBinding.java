/*
 * Holds the views of the homework create and edit form, rooted at a ScrollView. The form has topic
 * and notes inputs, a student picker row with its label and count, submission and start date rows,
 * attachment and link rows, three RecyclerViews for images, documents and audio, three option rows
 * each paired with a checkbox, and a done button. bind looks up all twenty-three child views
 * through find, which throws as soon as one is absent, then builds the instance with the private
 * constructor. Any instance that exists therefore has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import co.april2019.ls.R;

/** View binding of homework_create.xml: the create / edit homework form. */
public final class HomeworkCreateBinding implements ViewBinding {
    /**
     * The form's root is a ScrollView, and bind casts the given view to it.
     */
    public final ScrollView root;
    public final EditText etTopic;
    public final EditText etNotes;
    public final LinearLayout llSelectStudents;
    public final TextView tvSelectStudents;
    public final TextView tvStudentsCount;
    public final TextView tvSubmissionDateLabel;
    public final LinearLayout llSubmissionDate;
    public final TextView tvSubmissionDateTime;
    public final TextView tvStartDateLabel;
    public final LinearLayout llStartDate;
    public final TextView tvStartDateTime;
    public final LinearLayout llAddAttachment;
    public final LinearLayout llAddLink;
    public final RecyclerView rvImages;
    public final RecyclerView rvDocuments;
    public final RecyclerView rvAudio;
    public final LinearLayout llLateSubmission;
    public final CheckBox cbLateSubmission;
    public final LinearLayout llNotifyAfterDeadline;
    public final CheckBox cbNotifyAfterDeadline;
    public final LinearLayout llSendSms;
    public final CheckBox cbSendSms;
    public final Button btnDone;

    /**
     * Parameters follow the same order as the lookups in bind; many share a type, so a reordering
     * would compile and silently assign views to the wrong fields.
     */
    private HomeworkCreateBinding(ScrollView root, EditText etTopic, EditText etNotes, LinearLayout llSelectStudents, TextView tvSelectStudents, TextView tvStudentsCount, TextView tvSubmissionDateLabel, LinearLayout llSubmissionDate, TextView tvSubmissionDateTime, TextView tvStartDateLabel, LinearLayout llStartDate, TextView tvStartDateTime, LinearLayout llAddAttachment, LinearLayout llAddLink, RecyclerView rvImages, RecyclerView rvDocuments, RecyclerView rvAudio, LinearLayout llLateSubmission, CheckBox cbLateSubmission, LinearLayout llNotifyAfterDeadline, CheckBox cbNotifyAfterDeadline, LinearLayout llSendSms, CheckBox cbSendSms, Button btnDone) {
        this.root = root;
        this.etTopic = etTopic;
        this.etNotes = etNotes;
        this.llSelectStudents = llSelectStudents;
        this.tvSelectStudents = tvSelectStudents;
        this.tvStudentsCount = tvStudentsCount;
        this.tvSubmissionDateLabel = tvSubmissionDateLabel;
        this.llSubmissionDate = llSubmissionDate;
        this.tvSubmissionDateTime = tvSubmissionDateTime;
        this.tvStartDateLabel = tvStartDateLabel;
        this.llStartDate = llStartDate;
        this.tvStartDateTime = tvStartDateTime;
        this.llAddAttachment = llAddAttachment;
        this.llAddLink = llAddLink;
        this.rvImages = rvImages;
        this.rvDocuments = rvDocuments;
        this.rvAudio = rvAudio;
        this.llLateSubmission = llLateSubmission;
        this.cbLateSubmission = cbLateSubmission;
        this.llNotifyAfterDeadline = llNotifyAfterDeadline;
        this.cbNotifyAfterDeadline = cbNotifyAfterDeadline;
        this.llSendSms = llSendSms;
        this.cbSendSms = cbSendSms;
        this.btnDone = btnDone;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static HomeworkCreateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the ScrollView itself for bind; attaching afterwards needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.homework_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeworkCreateBinding bind(View rootView) {
        // Lookups proceed top to bottom and stop at the first missing id. For example, if et_notes
        // were absent, the exception would name et_notes and no later view would be searched.
        EditText etTopic = find(rootView, R.id.et_topic);
        EditText etNotes = find(rootView, R.id.et_notes);
        // The student picker is held as a clickable row plus two separate text views; all three
        // ids must exist.
        LinearLayout llSelectStudents = find(rootView, R.id.ll_select_students);
        TextView tvSelectStudents = find(rootView, R.id.tv_select_students);
        TextView tvStudentsCount = find(rootView, R.id.tv_students_count);
        TextView tvSubmissionDateLabel = find(rootView, R.id.tv_submission_date_label);
        // Each date is exposed as a label, a container row and a value text, looked up separately;
        // the start date follows the same pattern below.
        LinearLayout llSubmissionDate = find(rootView, R.id.ll_submission_date);
        TextView tvSubmissionDateTime = find(rootView, R.id.tv_submission_date_time);
        TextView tvStartDateLabel = find(rootView, R.id.tv_start_date_label);
        LinearLayout llStartDate = find(rootView, R.id.ll_start_date);
        TextView tvStartDateTime = find(rootView, R.id.tv_start_date_time);
        LinearLayout llAddAttachment = find(rootView, R.id.ll_add_attachment);
        LinearLayout llAddLink = find(rootView, R.id.ll_add_link);
        // Three separate lists hold the three attachment kinds; each RecyclerView must be present
        // under its own id.
        RecyclerView rvImages = find(rootView, R.id.rv_images);
        RecyclerView rvDocuments = find(rootView, R.id.rv_documents);
        RecyclerView rvAudio = find(rootView, R.id.rv_audio);
        // Each option is a row plus its checkbox; both halves are required, so a layout with the
        // row but no checkbox fails here.
        LinearLayout llLateSubmission = find(rootView, R.id.ll_late_submission);
        CheckBox cbLateSubmission = find(rootView, R.id.cb_late_submission);
        LinearLayout llNotifyAfterDeadline = find(rootView, R.id.ll_notify_after_deadline);
        CheckBox cbNotifyAfterDeadline = find(rootView, R.id.cb_notify_after_deadline);
        LinearLayout llSendSms = find(rootView, R.id.ll_send_sms);
        CheckBox cbSendSms = find(rootView, R.id.cb_send_sms);
        Button btnDone = find(rootView, R.id.btn_done);
        // The ScrollView cast happens only after every lookup has succeeded.
        return new HomeworkCreateBinding((ScrollView) rootView, etTopic, etNotes, llSelectStudents, tvSelectStudents, tvStudentsCount, tvSubmissionDateLabel, llSubmissionDate, tvSubmissionDateTime, tvStartDateLabel, llStartDate, tvStartDateTime, llAddAttachment, llAddLink, rvImages, rvDocuments, rvAudio, llLateSubmission, cbLateSubmission, llNotifyAfterDeadline, cbNotifyAfterDeadline, llSendSms, cbSendSms, btnDone);
    }

    /**
     * T comes from the assignment at each call site. A view of the wrong class under a correct id
     * passes the null check but then fails with ClassCastException where bind assigns it.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
