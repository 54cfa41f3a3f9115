// Stand-in for the Play services Task API (com.google.android.gms.tasks), as ML Kit returns it: called when a task ends either way.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
