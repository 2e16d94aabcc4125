// Stand-in for Firebase Remote Config (FirebaseRemoteConfig): getInstance() the instance,
// setDefaultsAsync(xml) sets the defaults from an XML resource, getBoolean/getLong/getString read a
// value from the activated values, else the defaults. The stand-in server answers at once from
// memory, so its work runs on the calling thread.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

public class FirebaseRemoteConfig {

    private static final Pattern TRUE = Pattern.compile("^(1|true|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    public final Executor executor;
    public final ConfigFetchHandler fetchHandler;

    /**
     * Activated values live only in memory here, whereas the library keeps them on disk, so they
     * are lost when this instance is replaced or the process ends.
     */
    final Map<String, String> active = new HashMap<String, String>();
    private final Map<String, String> defaults = new HashMap<String, String>();
    private final Context context;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
        this.executor = new Executor() {
            @Override
            public void execute(Runnable r) {
                r.run();
            }
        };
        this.fetchHandler = new ConfigFetchHandler(context, executor);
    }

    /** The instance for the running application. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Context app = currentApplication();
        if (instance == null || instance.context != app) {
            instance = new FirebaseRemoteConfig(app);
        }
        return instance;
    }

    // getInstance() takes no Context, so the application is asked of the framework, as libraries that start
    // without a Context do.
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("No application to read remote config from", e);
        }
    }

    /** Sets the defaults from <defaultsMap><entry><key>K</key><value>V</value></entry>...</defaultsMap>. */
    public void setDefaultsAsync(int xmlResId) {
        // Unlike the library, which returns a Task and applies the defaults in the background,
        // this stub returns nothing and the defaults are in place before it returns.
        Map<String, String> parsed = new HashMap<String, String>();
        XmlResourceParser parser = context.getResources().getXml(xmlResId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        parsed.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (XmlPullParserException | IOException ex) {
            Log.e("RemoteConfig", "Could not read the defaults", ex);
        } finally {
            parser.close();
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(parsed);
        }
    }

    private synchronized String value(String key) {
        String v = active.get(key);
        return v != null ? v : defaults.get(key);
    }

    public boolean getBoolean(String key) {
        String v = value(key);
        return v != null && TRUE.matcher(v.trim()).matches();
    }

    public long getLong(String key) {
        String v = value(key);
        try {
            return v == null ? 0L : Long.parseLong(v.trim());
        } catch (NumberFormatException ex) {
            return 0L;
        }
    }

    public String getString(String key) {
        String v = value(key);
        return v == null ? "" : v;
    }
}
