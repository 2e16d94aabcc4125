// Stand-in for one of the GPUImage library's filters (obfuscated name v8.z_2); renders nothing.
package v8;

public class z_2 extends c_2 {}
