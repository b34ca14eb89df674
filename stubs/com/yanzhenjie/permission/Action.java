// Stand-in for com.yanzhenjie.permission.Action: told the result of a permission request.
package com.yanzhenjie.permission;

public interface Action<T> {

    void onAction(T data);
}
