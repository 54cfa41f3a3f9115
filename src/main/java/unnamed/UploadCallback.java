/*
 * Receives an upload's outcome: the object's address on success, or the error message on failure.
 */
package unnamed;

public interface UploadCallback {
    void onSuccess(String imageUrl);
    void onFailure(String errorMessage);
}
