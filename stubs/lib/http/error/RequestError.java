package lib.http.error;

/**
 * Stand-in for the HTTP request library's error (see c.b.a_2): a failed call or an unsuccessful
 * status.
 */
public class RequestError extends Exception {

    public RequestError(String message, Throwable cause) {
        super(message, cause);
    }
}
