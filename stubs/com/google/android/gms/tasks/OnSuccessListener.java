// Stand-in for the Tasks API of Google Play services (com.google.android.gms.tasks), which is not
// served: called with the result when a Task succeeds.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
