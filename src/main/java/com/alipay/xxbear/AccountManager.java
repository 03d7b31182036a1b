/*
 * Stores the signed-in account in a private SharedPreferences file and returns it later.
 * cacheUserAccount writes the account name, password and a Gson JSON copy of the login entity in
 * one commit. getLoginInfo and getUserId read that JSON lazily into the loginInfo field.
 * cacheLoginInfoEntity only replaces the in-memory copy, and the getters prefer that copy over the
 * stored JSON.
 */
package com.alipay.xxbear;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.xxbear.component.IAccountManager;
import com.alipay.xxbear.net.entity.LoginInfoEntity;
import com.google.gson.Gson;

public class AccountManager implements IAccountManager {
    private static String SHARED_NAME_USER_INFO = "USERINFO" ;
    private static String REF_ACCOUNT = "account";
    private static String REF_ACCOUNT_PWD = "account_pwd";
    private static String REF_ACCOUNT_INFO = "account_INFO";
    private SharedPreferences mPreferences;
    private Gson mGson;
    private LoginInfoEntity loginInfo;


    public AccountManager(Context context) {
        mPreferences = context.getSharedPreferences(SHARED_NAME_USER_INFO, Context.MODE_PRIVATE);
    }

    @Override
    public void cacheUserAccount(String userAccount, String pwd,
                                 LoginInfoEntity loginMaster) {

        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(REF_ACCOUNT, userAccount);
        editor.putString(REF_ACCOUNT_PWD, pwd);
        mGson = new Gson();
        editor.putString(REF_ACCOUNT_INFO, mGson.toJson(loginMaster));
        // commit() writes all three keys together and synchronously, so a read right after this
        // call sees the new values.
        editor.commit();

    }

    @Override
    public String getUserAccount() {
        return mPreferences.getString(REF_ACCOUNT, "");
    }

    @Override
    public String getUserPassword() {
        return mPreferences.getString(REF_ACCOUNT_PWD, "");
    }

    @Override
    public void cacheLoginInfoEntity(LoginInfoEntity loginInfo) {
        this.loginInfo = loginInfo;
    }

    @Override
    public LoginInfoEntity getLoginInfo() {

        // Once loginInfo is set, later changes to the stored JSON are not re-read by this method.
        if(loginInfo == null)
        {
            mGson = new Gson();
            loginInfo = mGson.fromJson(mPreferences.getString(REF_ACCOUNT_INFO, ""), LoginInfoEntity.class);

        }

        return loginInfo;
    }

    @Override
    public String getUserId()
    {
        
        // Parsing runs only when JSON has been stored; with nothing stored, the result is ""
        // instead of a parse of an empty string.
        if(loginInfo == null && !mPreferences.getString(REF_ACCOUNT_INFO, "").equals("")){
            loginInfo = getLoginInfo();
        }
        return loginInfo != null ? loginInfo.getMasterId() : "";
    }
}
