package lib.http.listener;

import lib.http.error.RequestError;

/**
 * Stand-in for the HTTP request library's listener (see c.b.a_2): the response body as a string,
 * or the error.
 */
public interface StringResponseListener {

    void onResponse(String response);

    void onError(RequestError error);
}
