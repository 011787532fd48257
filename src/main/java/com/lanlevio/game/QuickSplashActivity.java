package com.lanlevio.game;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.gjhvivo.GameSplashActivity;
import com.lanlevio.platfrom.core.YZXSDK;

/**
 * Shows a white splash and, when it stops, launches the activity class named under the
 * "gameActivity" metadata key, then closes itself.
 */
public class QuickSplashActivity extends GameSplashActivity {
    private static final int GRANTED = 1000;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public int getBackgroundColor() {
        return Color.parseColor("#FFFFFF");
    }

    @Override
    public void onSplashStop() {
        onMfSplashStop();
    }

    public void onMfSplashStop(){
        String className = YZXSDK.getInstance().getMetaData(this, "gameActivity");
        try {
            Class<?> cls = Class.forName(className);
            Intent intent = new Intent(this, cls);
            startActivity(intent);
            // Finishing after startActivity removes the splash from the back stack, so Back does
            // not return to it.
            this.finish();
        } catch (ClassNotFoundException e) {
            // For an unknown class name the error is only logged, and the splash stays open.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
