package c.i.a.a.a;

/**
 * Stand-in for the Xiaomi push SDK's logger interface (not served here), under the name the code
 * uses.
 */
public interface a_2 {
    void a(String content, Throwable t);

    void log(String content);
}
