// Stand-in for Facebook Login (com.facebook.login.LoginResult): the token of a completed log-in.
package com.facebook.login

import com.facebook.AccessToken

class LoginResult(val accessToken: AccessToken)
