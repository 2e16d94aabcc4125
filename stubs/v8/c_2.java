// Stand-in for the GPUImage library's plain filter (v8.c_2, obfuscated name of its base image
// filter). No GPU renderer is rebuilt: a filter here is only a value the views keep.
package v8;

public class c_2 {
}
