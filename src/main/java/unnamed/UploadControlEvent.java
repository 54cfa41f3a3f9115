package unnamed;

/** A command to the survey upload service; PAUSE (1) stops it after the picture in flight. */
public class UploadControlEvent {

    public static final int PAUSE = 1;

    private final int command;

    public UploadControlEvent(int command) {
        this.command = command;
    }

    public int getCommand() {
        return command;
    }
}
