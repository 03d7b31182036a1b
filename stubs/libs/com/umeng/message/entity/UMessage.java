// Stand-in for the Umeng push SDK's UMessage: a pushed message; only its custom text is used here.
package com.umeng.message.entity;

public class UMessage {

    public String custom;
}
