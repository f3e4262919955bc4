/*
 * Shows one announcement's text in an editable field, with an attribution line the presenter
 * formats from the date and attribution extras. The delete and save buttons pass the announcement
 * id to the presenter. Save also passes the current text and course id. The presenter answers with
 * onEditSuccess or onDeleteSuccess, and both return RESULT_OK and close the screen.
 */
package co.valmera.app.ui.tutor.batchdetails.announcements.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import javax.inject.Inject;

import app.announcements.preview.AnnouncementPreviewMvpPresenter;
import app.announcements.preview.AnnouncementPreviewView;
import co.april2019.ls.R;
import co.valmera.app.ui.base.BaseActivity;

/**
 * One announcement: its text and attribution; its author can edit (online courses) or delete it.
 */
public class AnnouncementPreviewActivity extends BaseActivity implements AnnouncementPreviewView {

    @Inject
    public AnnouncementPreviewMvpPresenter<AnnouncementPreviewView> presenter;

    private EditText descriptionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_announcement_preview);
        // Injection comes before attachView, which needs the presenter field set.
        mActivityComponent.inject(this);
        presenter.attachView(this);

        Intent intent = getIntent();
        // A missing announcement id becomes 0.
        int announcementId = intent.getIntExtra("param_announcement_id", 0);
        // -1 marks no course, and save passes null in that case.
        int courseId = intent.getIntExtra("PARAM_COURSE_ID", -1);
        descriptionView = findViewById(R.id.et_announcement_description);
        descriptionView.setText(intent.getStringExtra("param_description"));
        ((TextView) findViewById(R.id.tv_announcement_attribution)).setText(presenter.formatAttribution(
                intent.getStringExtra("param_date"), intent.getStringExtra("param_attribution")));

        findViewById(R.id.btn_delete_announcement).setOnClickListener(v -> presenter.deleteAnnouncement(announcementId));
        findViewById(R.id.btn_save_announcement).setOnClickListener(v -> presenter.editOnlineCourseAnnouncement(
                courseId == -1 ? null : courseId, announcementId, getDescription(), null));
    }

    @Override
    public String getDescription() {
        return descriptionView.getText().toString();
    }

    @Override
    public void onEditSuccess(String description) {
        // The edited text goes back under the same key the screen read it from; a delete returns
        // no data.
        setResult(RESULT_OK, new Intent().putExtra("param_description", description));
        finish();
    }

    @Override
    public void onDeleteSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
