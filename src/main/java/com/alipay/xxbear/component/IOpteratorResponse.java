/*
 * Reports whether an operation succeeded, along with its description text.
 */
package com.alipay.xxbear.component;

public interface IOpteratorResponse {


    public boolean getRespSuccess();

    public String getRespDesc();

}
