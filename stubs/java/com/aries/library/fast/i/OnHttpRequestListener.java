// Stand-in for FastLib's OnHttpRequestListener (com.aries.library.fast.i); the app only passes it along.
package com.aries.library.fast.i;

public interface OnHttpRequestListener {
}
