/*
 * Turns boxed Long, Double and Float into primitives, giving zero for null so that values which
 * may be absent can be unboxed without a check.
 */
package mt.cydalin.baselibrary.utils;

/**
 * Unboxing that reads null as zero.
 */
public class NumberUtils {

    public static long toLong(Long value) {
        return value == null ? 0L : value;
    }

    public static double toDouble(Double value) {
        return value == null ? 0.0 : value;
    }

    public static float toFloat(Float value) {
        return value == null ? 0f : value;
    }
}
