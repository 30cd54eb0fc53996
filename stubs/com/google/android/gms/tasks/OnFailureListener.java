// Stand-in for the Tasks API of Google Play services (com.google.android.gms.tasks), which is not
// served: called with the exception when a Task fails.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
