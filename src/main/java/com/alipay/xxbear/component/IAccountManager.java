/*
 * Declares how the app stores and reads back the signed-in account: its credentials, its user id
 * and the LoginInfoEntity from login.
 */
package com.alipay.xxbear.component;

import com.alipay.xxbear.net.entity.LoginInfoEntity;

public interface IAccountManager {

    public void cacheUserAccount(String userAccount, String userPassword,
            LoginInfoEntity loginInfo);
    
    public void cacheLoginInfoEntity(LoginInfoEntity loginInfo);

    public LoginInfoEntity getLoginInfo();

    public String getUserAccount();

    public String getUserPassword();

    public String getUserId();

}
