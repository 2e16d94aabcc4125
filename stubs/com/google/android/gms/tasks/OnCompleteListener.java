// Stand-in for Google Play services' task complete listener (OnCompleteListener).
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
