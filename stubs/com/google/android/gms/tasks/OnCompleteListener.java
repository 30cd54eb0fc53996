// Stand-in for the Tasks API of Google Play services (com.google.android.gms.tasks), which is not
// served: called when a Task finishes, either way.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
