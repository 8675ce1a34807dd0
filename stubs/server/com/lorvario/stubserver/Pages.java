/*
 * Stub server module (see StubServer): the web pages the app opens. The login page signs in with a
 * user and password the server holds and hands the token to the app through its JS bridge
 * (appJs.getMeetingToken); a wrong password shows an error on the page.
 */
package com.lorvario.stubserver;

import java.io.IOException;

import okhttp3.mockwebserver.MockResponse;

public final class Pages implements StubServer.Module {

    static final String LOGIN_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width\"><title>登录</title></head><body>"
            + "<h3>医生登录</h3>"
            + "<input id=\"u\" placeholder=\"用户名\"><br><input id=\"p\" type=\"password\" placeholder=\"密码\"><br>"
            + "<button onclick=\"login()\">登录</button> <button id=\"wx\" onclick=\"appJs.wxLogin()\">微信登录</button>"
            + " <button onclick=\"appJs.finishWeb()\">关闭</button>"
            + "<p id=\"err\" style=\"color:#D33\"></p>"
            + "<script>"
            + "if (location.search.indexOf('isInstallWeChat=true') < 0) document.getElementById('wx').style.display='none';"
            + "function show(m){document.getElementById('err').textContent=m;}"
            + "function login(){fetch('/idp/login',{method:'POST',headers:{'Content-Type':'application/json'},"
            + "body:JSON.stringify({username:document.getElementById('u').value,password:document.getElementById('p').value})})"
            + ".then(function(r){return r.json();}).then(function(b){if(b.message){show(b.message);}else{appJs.getMeetingToken(b.data.token);}})"
            + ".catch(function(e){show('网络异常');});}"
            + "function wxloginCallBack(code, err){if(err!==0){show('微信登录失败 '+err);return;}"
            + "fetch('/idp/login/wechat',{method:'POST',headers:{'Content-Type':'application/json'},body:JSON.stringify({code:code})})"
            + ".then(function(r){return r.json();}).then(function(b){if(b.message){show(b.message);}else{appJs.getMeetingToken(b.data.token);}});}"
            + "function getUserInfoFailed(){show('获取用户信息失败');}"
            + "</script></body></html>";

    private final Accounts accounts;

    Pages(Accounts accounts) {
        this.accounts = accounts;
    }

    /** A page of the app's web container, with its title and a line of text. */
    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + "<h3>" + title + "</h3><p>" + body + "</p></body></html>";
    }

    @Override
    public MockResponse handle(Exchange ex) throws IOException {
        if (ex.is("GET", "page/login")) {
            return ex.page(LOGIN_PAGE);
        }
        if (ex.is("GET", "page/about")) {
            return ex.page(page("关于我们", "医生会议，版本 1.0.0"));
        }
        if (ex.is("GET", "page/account/delete")) {
            return ex.page(page("注销账号", "注销后账号和会议记录将无法恢复"));
        }
        if (ex.is("GET", "page/meeting/detail")) {
            return ex.page(page("会议详情", "会议 " + ex.query("key")));
        }
        return null;
    }
}
