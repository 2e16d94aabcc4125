// Stand-in for l5.d_2, the Google Play services task complete listener (OnCompleteListener) under
// the obfuscated names the app calls.
package l5;

public interface d_2<T> {
    void a(i_2<T> task);
}
