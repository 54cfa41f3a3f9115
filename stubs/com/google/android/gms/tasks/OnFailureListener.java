// Stand-in for the Play services Task API (com.google.android.gms.tasks), as ML Kit returns it: called with a task's failure.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
