package unnamed;

/**
 * Progress of the survey upload service for one bill. Status: 0 uploading, 1 finished or failed
 * (message says which), 2 another upload is running, 3 paused. Progress counts the pictures sent.
 */
public class UploadProgressEvent {

    private final String billCode;
    private final int status;
    private final String message;
    private final int progress;

    public UploadProgressEvent(String billCode, int status, String message, int progress) {
        this.billCode = billCode;
        this.status = status;
        this.message = message;
        this.progress = progress;
    }

    public String getBillCode() {
        return billCode;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getProgress() {
        return progress;
    }
}
