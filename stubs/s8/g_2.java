// Stand-in for s8.g_2, the Firebase Remote Config fetch step under its obfuscated name: unless the
// last fetch is younger than the minimum fetch interval, it asks the (stand-in) server, keeps the
// answer as the fetched values and gives it on.
package s8;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import l5.i_2;

public class g_2 implements Function<i_2<Map<String, String>>, i_2<Map<String, String>>> {

    public final k_2 handler;
    public final long minimumFetchInterval;

    public g_2(k_2 handler, long minimumFetchInterval) {
        this.handler = handler;
        this.minimumFetchInterval = minimumFetchInterval;
    }

    @Override
    public i_2<Map<String, String>> apply(i_2<Map<String, String>> cached) {
        long now = System.currentTimeMillis();
        long lastFetch = handler.g.a.getLong("last_fetch_time_in_millis", -1L);
        if (lastFetch >= 0 && now - lastFetch < minimumFetchInterval * 1000L) {
            return cached;
        }
        Map<String, String> fetched = new HashMap<String, String>(k_2.serverValues);
        handler.e.values = fetched;
        handler.g.a.edit().putLong("last_fetch_time_in_millis", now).apply();
        return i_2.forResult(fetched);
    }
}
