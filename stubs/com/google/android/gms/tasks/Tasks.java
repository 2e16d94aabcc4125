// Stand-in for Google Play services' Tasks: call runs a Callable on an Executor and gives its task.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class Tasks {

    public static <T> Task<T> call(Executor executor, final Callable<T> callable) {
        final Task<T> task = new Task<T>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.setResult(callable.call());
                } catch (Exception e) {
                    task.setException(e);
                }
            }
        });
        return task;
    }
}
