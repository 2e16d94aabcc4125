// Stand-in for one of the GPUImage library's filters (obfuscated name v8.e_2); renders nothing.
package v8;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class e_2 extends GPUImageFilter {}
