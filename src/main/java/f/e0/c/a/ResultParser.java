/*
 * Parses one reply from the given IP into a T; ScanManager skips null results.
 */
package f.e0.c.a;

public interface ResultParser<T> {
    T parse(String ip, String result);
}
