// Stand-in for r8.b_2, the Firebase Remote Config activation step under its obfuscated name: the
// fetched values become the active ones. Its task gives true when that changed them.
package r8;

import java.util.Map;
import java.util.function.Function;

import l5.i_2;

public class b_2 implements Function<Object, i_2<Boolean>> {

    public final g_2 config;

    public b_2(g_2 config) {
        this.config = config;
    }

    @Override
    public i_2<Boolean> apply(Object unused) {
        Map<String, String> fetched = config.g.e.values;
        boolean changed;
        synchronized (config) {
            changed = !fetched.equals(config.active);
            config.active.clear();
            config.active.putAll(fetched);
        }
        return i_2.forResult(changed);
    }
}
