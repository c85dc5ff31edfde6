// Stand-in for the Aliyun number-auth SDK's result (see ../PhoneNumberAuthHelper.kt): the JSON
// a TokenResultListener receives, with its code, message and token.
package com.mobile.auth.gatewayauth.model;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Only code, msg and token exist here; the SDK's result has more fields, such as the vendor name.
 */
public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getMsg() { return msg; }

    public void setMsg(String msg) { this.msg = msg; }

    public String getToken() { return token; }

    public void setToken(String token) { this.token = token; }

    public String toJsonString() {
        return new Gson().toJson(this);
    }

    /** Null when the text is missing or no result JSON. */
    public static TokenRet fromJson(String json) {
        if (json == null) return null;
        try {
            return new Gson().fromJson(json, TokenRet.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
