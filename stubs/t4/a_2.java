// Stand-in for t4.a_2, a Google Play services helper under the obfuscated name the app calls: b runs
// a Callable on an Executor and gives its task, m is a not-null check, g2/c2 write a log line.
package t4;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import l5.i_2;

public class a_2 {

    public static <T> i_2<T> b(Executor executor, final Callable<T> callable) {
        final i_2<T> task = new i_2<T>();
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

    public static <T> T m(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static void g2(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void c2(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
