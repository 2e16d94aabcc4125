// Stand-in for the Google Play services task (Task): continueWithTask, onSuccessTask and
// addOnCompleteListener. Kept simple: a continuation runs (on its executor) as soon as the result is there.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Function;

public class Task<T> {

    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<Runnable>();

    public static <T> Task<T> forResult(T result) {
        Task<T> task = new Task<T>();
        task.setResult(result);
        return task;
    }

    public void setResult(T result) {
        finish(result, null);
    }

    public void setException(Exception exception) {
        finish(null, exception);
    }

    /**
     * No cancelled state exists here, unlike Play services' Task.
     */
    private void finish(T result, Exception exception) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            toRun = new ArrayList<Runnable>(waiting);
            waiting.clear();
        }
        for (Runnable r : toRun) {
            r.run();
        }
    }

    private void whenComplete(Runnable r) {
        synchronized (this) {
            if (!complete) {
                waiting.add(r);
                return;
            }
        }
        r.run();
    }

    /** When this task completes, runs continuation on executor; the result is the task it gives. */
    public <R> Task<R> continueWithTask(final Executor executor, final Function<? super Task<T>, Task<R>> continuation) {
        final Task<R> next = new Task<R>();
        whenComplete(new Runnable() {
            @Override
            public void run() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            continuation.apply(Task.this).passTo(next);
                        } catch (Exception e) {
                            next.setException(e);
                        }
                    }
                });
            }
        });
        return next;
    }

    /** As onSuccessTask with an executor, run on the thread that completes this task. */
    public <R> Task<R> onSuccessTask(Function<? super T, Task<R>> continuation) {
        // Play services runs this form on the main thread instead.
        return onSuccessTask(new Executor() {
            @Override
            public void execute(Runnable r) {
                r.run();
            }
        }, continuation);
    }

    /** If this task succeeds, runs continuation with its result; a failure is passed on. */
    public <R> Task<R> onSuccessTask(Executor executor, final Function<? super T, Task<R>> continuation) {
        return continueWithTask(executor, new Function<Task<T>, Task<R>>() {
            @Override
            public Task<R> apply(Task<T> task) {
                if (task.exception != null) {
                    Task<R> failed = new Task<R>();
                    failed.setException(task.exception);
                    return failed;
                }
                return continuation.apply(task.result);
            }
        });
    }

    /**
     * Calls listener on the main thread once this task completes. (The real one also drops the
     * listener when the activity stops; not needed here.)
     */
    public Task<T> addOnCompleteListener(Activity activity, final OnCompleteListener<T> listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        whenComplete(new Runnable() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete(Task.this);
                    }
                });
            }
        });
        return this;
    }

    private void passTo(final Task<T> next) {
        whenComplete(new Runnable() {
            @Override
            public void run() {
                if (exception != null) {
                    next.setException(exception);
                } else {
                    next.setResult(result);
                }
            }
        });
    }
}
