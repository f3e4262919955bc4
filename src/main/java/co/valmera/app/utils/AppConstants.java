/*
 * Groups the app's fixed codes as nested enums. Most of them pair each constant with the number or
 * string that code compares or sends, read through a getter named getValue, getType, getState,
 * getEventType or getLiveClassType. Nothing here holds state: each code is final and set once by
 * its constructor. CardEventName alone adds a lookup, turning a card name into a constant by exact
 * name match. The same number means different things in different enums, so a code is only
 * meaningful together with its enum.
 */
package co.valmera.app.utils;

public class AppConstants {

    /**
     * A yes/no flag as 1 and 0. INVALID carries -1, outside that pair, so comparing against
     * NO.getValue() does not match it.
     */
    public enum YesNo {
        YES(1), NO(0), INVALID(-1);

        /**
         * Final and assigned only in the constructor, so a constant's code never changes at run
         * time.
         */
        private final int value;

        YesNo(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Role codes 1 to 4. EditTestMarksPresenter compares STUDENT's value with the stored user type
     * to get the student flag it passes to its view.
     */
    public enum UserType {
        STUDENT(1), PARENT(2), TUTOR(3), GUEST(4);

        private final int value;

        UserType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * The only constant is MODE_LOGGED_IN with code 1; its code is read with getType, not
     * getValue.
     */
    public enum LoginMode {
        MODE_LOGGED_IN(1);

        private final int type;

        LoginMode(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Field kinds carried as lower-case strings. DROP_DOWN is "dropdown" and DOCUMENT_UPLOAD is
     * "document", so the string cannot be derived from the constant name.
     */
    public enum FieldType {
        NUMBER("number"), PERCENT("percent"), EMAIL("email"), MOBILE("mobile"), SMS("sms"),
        DATE("date"), RADIO("radio"), DROP_DOWN("dropdown"), DOCUMENT_UPLOAD("document"),
        PARENT("parent"), STUDENT("student");

        private final String value;

        FieldType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The key string is camelCase, "newEmailId", unlike the constant name.
     */
    public enum FieldKey {
        NEW_EMAIL_ID("newEmailId");

        private final String value;

        FieldKey(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Test kinds 1 to 5. The constant names mix cases, Offline beside the all-capitals fifth one,
     * so a valueOf lookup needs that exact spelling, while numeric checks go through getValue.
     */
    public enum TestType {
        Offline(1), Online(2), Practice(3), Subjective(4), TESTBOOK(5);

        private final int value;

        TestType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes 1 to 3, kept in an enum apart from TestType, whose Online constant is itself 2.
     */
    public enum OnlineTestType {
        CLP_CMS(1), PRO_PROFS(2), TB_CMS(3);

        private final int value;

        OnlineTestType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes 1 to 5, one for each kind of action.
     */
    public enum HelpVideoType {
        ADD_BATCH_MATERIAL(1), ADD_ASSIGNMENT(2), ADD_TIMETABLE_EVENT(3), MAKE_ANNOUNCEMENT(4), ASSIGN_TEST(5);

        private final int value;

        HelpVideoType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Carries no code, so only the name and the ordinal identify a constant, and reordering the
     * constants changes the ordinals.
     */
    public enum PlayerAction {
        PLAYER_ACTION, PLAYER_ACTION_PAUSE, PLAYER_ACTION_STOP
    }

    /** Card types of the home feed: value for switching, type is the card name the server sends. */
    public enum CardEventName {
        /**
         * The fallback that getInstance returns for a name that matches no constant. Its -1 lies
         * outside the card numbers.
         */
        UNKNOWN(-1),
        /**
         * The card numbers run from 1 to 56 without gaps, in declaration order, so each number
         * maps to exactly one constant.
         */
        TEXT_LIST(1), STAGGERED_TEXT(2), INFO_1(3), INFO_2(4), FEEDBACK_CONTENT_RATING(5), FEEDBACK_STAR(6),
        FEEDBACK_INPUT(7), FEEDBACK_OPTIONS(8), COURSE_LISTING_FILTER_SORT_1(9), CONTINUE(10), FIXED(11),
        SHARE(12), FOCUS_CONTENT(13), COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG(14), LISTING_WITHOUT_FILTER_SORT(15),
        CAROUSEL_CARDS_WITH_TEXT_1(16), CAROUSEL_CARDS_WITH_TEXT_2(17), CAROUSEL_CARDS_WITH_TEXT_3(18),
        PAYMENT_CAROUSEL_CARDS(19), EMPTY_RESOURCE(20), STATS(21), ACTION_CAROUSEL(22), ACTION_CAROUSEL_V2(23),
        CAROUSEL_EVENTS(24), BANNER_CAROUSEL(25), CONTENT_CAROUSEL(26), WEB_VIEW(27), WEBVIEW_V2(28), EZ_CREDIT(29),
        ONBOARDING_PROGESS(30), SHARE_APP_NEW(31), SHARE_APP_NEW_V2(32), GAMES_LISTING(33), SIMPLE_CTA_HEADING(34),
        LISTING_VIDEOS(35), COURSE_IMAGE_CAROUSEL_NEW(36), STATS_TILES_CARD(37), STATS_TILES_CARD_V2(38),
        STATS_TILES_HORIZONTAL(39), JW_INLINE_LIST(40), LIVE(41), UPCOMING_LIVE_CLASSES(42),
        PURCHASE_COURSE_DESIGN_CARD(43), PURCHASE_COURSE_DESIGN_CARD_NEW(44), IMAGE_CAROUSEL_TITLE_TAG(45),
        COURSE_IMAGE_CAROUSEL_V2(46), COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_V2(47), CAROUSEL_CATEGORIES_CARD(48),
        RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW(49), BUY_NOW_PAYMENT_CARD(50), MY_DOWNLOADS(51),
        CAROUSEL_CARDS_WITH_TEXT_4_ANNOUNCEMENT(52), CONTENT_LISTING(53), CAROUSEL_PURCHASE_CARD_V2(54),
        MYSCHEDULE_CARD(55), SAFETY_NET_CARD(56);

        private final int value;

        CardEventName(int value) {
            this.value = value;
        }

        /**
         * The number that a switch compares; getInstance does not use it.
         */
        public int getValue() {
            return value;
        }

        /**
         * Returns the constant's own name, so a card name has to match it exactly, in upper case
         * with underscores.
         */
        public String getType() {
            return name();
        }

        /**
         * A linear scan over values(). "STATS" gives STATS with value 21, while "stats" or null
         * gives UNKNOWN, because equals is case-sensitive and false for null.
         */
        public static CardEventName getInstance(String type) {
            for (CardEventName cardEventName : values()) {
                if (cardEventName.getType().equals(type)) return cardEventName;
            }
            return UNKNOWN;
        }
    }

    /**
     * Error kinds carried as snake_case strings.
     */
    public enum ErrorState {
        UPDATE_MODE("update_mode"), INTERRUPTION("interruption");

        private final String value;

        ErrorState(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * This enum and LiveClassProvider each hold one constant with code 1 under the same getter
     * name. Being distinct types, they cannot be mixed at compile time, although their ints are
     * equal.
     */
    public enum LiveClassType {
        AGORA(1);

        private final int liveClassType;

        LiveClassType(int liveClassType) {
            this.liveClassType = liveClassType;
        }

        public int getLiveClassType() {
            return liveClassType;
        }
    }

    public enum LiveClassProvider {
        AGORA(1);

        private final int liveClassType;

        LiveClassProvider(int liveClassType) {
            this.liveClassType = liveClassType;
        }

        public int getLiveClassType() {
            return liveClassType;
        }
    }

    /**
     * The only course type here is MULTIPLE_COURSE with code 2.
     */
    public enum CourseType {
        MULTIPLE_COURSE(2);

        private final int value;

        CourseType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * VIDEO is 1 and DOCUMENT is 2 here, while ContentKind gives them 2 and 3, so a number is only
     * read against its own enum.
     */
    public enum ContentType {
        VIDEO(1), DOCUMENT(2);

        private final int value;

        ContentType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Folder, video, document and test codes 1 to 4.
     */
    public enum ContentKind {
        FOLDER(1), VIDEO(2), DOCUMENT(3), TEST(4);

        private final int value;

        ContentKind(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes 1 and 2 for the two kinds of video source.
     */
    public enum YoutubeType {
        YOUTUBE_HOSTED(1), YOUTUBE_LIVE(2);

        private final int value;

        YoutubeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum SourceType {
        COURSE("course");

        private final String value;

        SourceType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Sort keys sent as strings, "createdAt" in camelCase and "name".
     */
    public enum SortOrder {
        CREATED_AT("createdAt"), NAME("name");

        private final String value;

        SortOrder(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * Each of these single-constant enums carries one string code, read through getValue.
     */
    public enum ActivityType {
        VIEW("view");

        private final String value;

        ActivityType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum BatchStatus {
        CURRENT("current");

        private final String value;

        BatchStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The permission key is the camelCase string "canManageStudents".
     */
    public enum Permission {
        CAN_MANAGE_STUDENTS("canManageStudents");

        private final String value;

        Permission(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum ExtraParamKey {
        IFSC_CODE("ifscCode");

        private final String value;

        ExtraParamKey(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * The only conversation type here is BROADCAST with code 2.
     */
    public enum ConversationType {
        BROADCAST(2);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Its code is read with getEventType.
     */
    public enum AnalyticsEvent {
        LOGIN_EVENT(1);

        private final int eventType;

        AnalyticsEvent(int eventType) {
            this.eventType = eventType;
        }

        public int getEventType() {
            return eventType;
        }
    }

    /**
     * Its code 3 equals DownloadStatus.DOWNLOAD_SUCCESS, but the two live in separate enums and
     * are not interchangeable by type.
     */
    public enum DownloadState {
        FILE_ALREADY_DOWNLOADED(3);

        private final int state;

        DownloadState(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }

    /**
     * States -1 to 6 in declaration order, so each state is one less than its ordinal:
     * DOWNLOAD_SUCCESS has ordinal 4 and state 3.
     */
    public enum DownloadStatus {
        DOWNLOAD_UNKNOWN(-1), DOWNLOAD_FAILED(0), DOWNLOAD_QUEUED(1), DOWNLOAD_IN_PROGRESS(2), DOWNLOAD_SUCCESS(3),
        DOWNLOAD_PAUSE(4), DOWNLOAD_RESUME(5), DOWNLOAD_REMOVE(6);

        private final int state;

        DownloadStatus(int state) {
            this.state = state;
        }

        public int getState() {
            return state;
        }
    }
}
