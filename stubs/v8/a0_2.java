// Stand-in for one of the GPUImage library's filters (obfuscated name v8.a0_2); renders nothing.
package v8;

public class a0_2 extends c_2 {}
