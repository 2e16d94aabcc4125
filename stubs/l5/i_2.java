// Stand-in for l5.i_2, the Google Play services task (Task) under the obfuscated names the app
// calls: i = continue with a task, o and p = continue on success, b = add a complete listener.
// Kept simple: a continuation runs (on its executor) as soon as the result is there.
package l5;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Function;

public class i_2<T> {

    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<Runnable>();

    public static <T> i_2<T> forResult(T result) {
        i_2<T> task = new i_2<T>();
        task.setResult(result);
        return task;
    }

    public void setResult(T result) {
        finish(result, null);
    }

    public void setException(Exception exception) {
        finish(null, exception);
    }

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
    public <R> i_2<R> i(final Executor executor, final Function<? super i_2<T>, i_2<R>> continuation) {
        final i_2<R> next = new i_2<R>();
        whenComplete(new Runnable() {
            @Override
            public void run() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            continuation.apply(i_2.this).passTo(next);
                        } catch (Exception e) {
                            next.setException(e);
                        }
                    }
                });
            }
        });
        return next;
    }

    /** As p, run on the thread that completes this task. */
    public <R> i_2<R> o(Function<? super T, i_2<R>> continuation) {
        return p(new Executor() {
            @Override
            public void execute(Runnable r) {
                r.run();
            }
        }, continuation);
    }

    /** If this task succeeds, runs continuation with its result; a failure is passed on. */
    public <R> i_2<R> p(Executor executor, final Function<? super T, i_2<R>> continuation) {
        return i(executor, new Function<i_2<T>, i_2<R>>() {
            @Override
            public i_2<R> apply(i_2<T> task) {
                if (task.exception != null) {
                    i_2<R> failed = new i_2<R>();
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
    public i_2<T> b(Activity activity, final d_2<T> listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        whenComplete(new Runnable() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.a(i_2.this);
                    }
                });
            }
        });
        return this;
    }

    private void passTo(final i_2<T> next) {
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
