package com.lanlevio.game;

import android.content.Context;

import com.lanlevio.platfrom.core.plugin.oaid.YZXOaid;
import com.lanlevio.platfrom.crash.MyCrashHandler;

/**
 * Installs the crash handler after the parent's onCreate and initialises YZXOaid once the base
 * context is attached, so both run before any activity starts.
 */
public class GameApplication extends com.gjhvivo.GameApplication {
	@Override
	public void onCreate() {
		super.onCreate();

        MyCrashHandler.getInstance().init(this);
	}

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        YZXOaid.getInstance().init(this);
    }
}
