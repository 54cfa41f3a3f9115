package unnamed;

/**
 * A fetched notice or file description: name, path, type and address of its source.
 */
public class FileInfo {
    private String sourceName = "";
    private String sourcePath = "";
    private String sourceType = "";
    private String sourceUrl = "";

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }
}
