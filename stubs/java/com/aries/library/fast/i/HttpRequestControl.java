// Stand-in for FastLib's HttpRequestControl (com.aries.library.fast.i): the app's handler of request results.
package com.aries.library.fast.i;

import java.util.List;

public interface HttpRequestControl {
    void httpRequestError(IHttpRequestControl control, Throwable throwable);

    void httpRequestSuccess(IHttpRequestControl control, List<?> list, OnHttpRequestListener listener);
}
