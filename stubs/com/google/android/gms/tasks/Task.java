// Stand-in for the Tasks API of Google Play services (com.google.android.gms.tasks), which is not
// served: the result of an asynchronous call of a stand-in service. Listeners run on the main
// thread, as with the real library.
package com.google.android.gms.tasks;

import android.app.Activity;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    /** The result; throws IllegalStateException while pending, RuntimeExecutionException on failure. */
    public abstract TResult getResult();

    /** The failure, or null while pending or on success. */
    public abstract Exception getException();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
