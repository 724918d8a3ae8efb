/*
 * Starts the New Relic monitoring agent with the application context, after the base application's
 * onCreate has run.
 */
package com.ralvidor.connect;

import com.newrelic.agent.android.NewRelic;

import unnamed.BaseApplication;

public class CApplication extends BaseApplication
{

    @Override
    public void onCreate()
    {
        super.onCreate();
        NewRelic.withApplicationToken("YOUR_NEWRELIC_APP_TOKEN").start(this.getApplicationContext());
    }
}
