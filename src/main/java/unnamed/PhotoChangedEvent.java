package unnamed;

/**
 * Posted on the event bus when a bill's photos or earmarks change, so open screens reload them.
 * The payload is a JSON of the changed earmark row, or null when the whole list should be reread.
 */
public class PhotoChangedEvent {

    private final String data;

    public PhotoChangedEvent(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
