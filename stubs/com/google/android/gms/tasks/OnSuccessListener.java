// Stand-in for the Play services Task API (com.google.android.gms.tasks), as ML Kit returns it: called with a task's result.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
