// Stand-in for one of the GPUImage library's filters (obfuscated name v8.c0_2); renders nothing.
package v8;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class c0_2 extends GPUImageFilter {}
