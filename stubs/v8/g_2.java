// Stand-in for one of the GPUImage library's filters (obfuscated name v8.g_2); renders nothing.
package v8;

public class g_2 extends c_2 {}
