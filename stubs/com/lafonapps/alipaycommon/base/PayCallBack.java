package com.lafonapps.alipaycommon.base;

/**
 * Stand-in for the result callback of the maker's billing library.
 */
public interface PayCallBack {
    void paySuccess();

    void payFailure(String errorCode);
}
