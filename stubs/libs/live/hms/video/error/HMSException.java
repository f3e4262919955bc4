package live.hms.video.error;

/**
 * Stand-in for the 100ms live-video SDK's (live.hms) error, which no registry serves: what a failed room
 * action reports, with the description the app logs.
 */
public class HMSException extends Exception {

    private final String description;

    public HMSException(String description) {
        super(description);
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
