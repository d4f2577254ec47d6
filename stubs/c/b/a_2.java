package c.b;

/**
 * Stand-in for the HTTP request library that MainActivity.loadServers calls, which no registry
 * serves: a(url) starts building a GET request (c.b.a.j.a_2), sent through OkHttp.
 */
public class a_2 {

    public static c.b.a.j.a_2 a(String url) {
        return new c.b.a.j.a_2(url);
    }
}
