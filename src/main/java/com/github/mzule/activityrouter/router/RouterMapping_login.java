/*
 * Registers the single route login/loginWeb with Routers. It is bound to LoginWebActivity with an
 * ExtraTypes that sets no transfer.
 */
package com.github.mzule.activityrouter.router;

import com.lorvario.meeting.login.view.LoginWebActivity;

public final class RouterMapping_login {

  public static final void map() {
    // LoginWebActivity
    ExtraTypes extraTypes_0 = new ExtraTypes();
    extraTypes_0.setTransfer(null);
    Routers.map("login/loginWeb", LoginWebActivity.class, null, extraTypes_0);
  }
}
