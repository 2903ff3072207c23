package com.symerel;

import static org.junit.Assert.assertTrue;

import com.symerel.activity.MainActivity;
import com.symerel.sharedpreferences.UserSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginSmokeTest extends AgainstServer {

    @Test
    public void logsIn() {
        MainActivity main = logIn();
        assertTrue(UserSharedPreference.readIsUserLoggedIn());
        assertTrue(UserSharedPreference.readUserToken().startsWith("bearer "));
    }
}
