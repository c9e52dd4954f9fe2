/*
 * Application that keeps itself in a static field and initializes BackPressHelper after base
 * startup.
 */
package com.norbelia.bookkeeping;

import app.resources.BackPressHelper;

public class MtApp extends BaseApplication {

    private static MtApp instance;

    /**
     * Returns null until onCreate has run.
     */
    public static MtApp getInstance() {
        return instance;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        BackPressHelper.INSTANCE.initialize(this, false);




    }
}
