/*
 * Result callback of a request: success carries data of type T, and onError carries a message and
 * a numeric code.
 */
package mt.cydalin.baselibrary.utils;

public interface RequestCallBack<T> {
    void success(T data);

    void onError(String message, int code);
}
