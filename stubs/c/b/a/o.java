package c.b.a;

/**
 * Stand-in for the HTTP request library's request priority (see c.b.a_2).
 */
public enum o {
    MEDIUM
}
