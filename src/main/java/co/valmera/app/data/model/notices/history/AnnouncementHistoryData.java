package co.valmera.app.data.model.notices.history;

import java.util.ArrayList;

/**
 * A page of a batch's notices and the number of students in the batch.
 * Java, as callers take announcementData both as a list of notices and as a list of nullable notices.
 */
public class AnnouncementHistoryData {

    /**
     * No setters: these are filled only by reflection from the answer.
     */
    private ArrayList<NoticeHistoryItem> announcementData;
    /**
     * Integer, so a missing count stays null rather than 0.
     */
    private Integer totalStudentsInBatch;

    public ArrayList<NoticeHistoryItem> getAnnouncementData() {
        return announcementData;
    }

    public Integer getTotalStudentsInBatch() {
        return totalStudentsInBatch;
    }
}
