// Stand-in for r8.d_2, a Firebase Remote Config step under its obfuscated name: the shared instance
// a turns a finished fetch into an empty result, so the chain goes on to activation.
package r8;

import java.util.function.Function;

import l5.i_2;

public class d_2 implements Function<Object, i_2<Void>> {

    public static final d_2 a = new d_2();

    @Override
    public i_2<Void> apply(Object fetched) {
        return i_2.forResult(null);
    }
}
